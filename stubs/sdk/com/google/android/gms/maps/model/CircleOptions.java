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

	/** The outline colour. */
	public CircleOptions a(int color) {
		strokeColor = color;
		return this;
	}

	/** The fill colour. */
	public CircleOptions b(int color) {
		fillColor = color;
		return this;
	}

	public CircleOptions radius(double metres) {
		radius = metres;
		return this;
	}
}
