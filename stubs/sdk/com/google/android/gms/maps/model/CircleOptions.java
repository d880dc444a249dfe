// Stand-in for the Google Maps SDK: a circle the app adds to the stand-in map.
package com.google.android.gms.maps.model;

public class CircleOptions {
	public LatLng center;
	public int strokeColor;
	public int fillColor;
	public double radius;

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions strokeColor(int color) {
		strokeColor = color;
		return this;
	}

	public CircleOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public CircleOptions radius(double metres) {
		radius = metres;
		return this;
	}
}
