// Stand-in for the Google Maps SDK: a marker the app adds to the stand-in map.
package com.google.android.gms.maps.model;

public class MarkerOptions {
	public LatLng position;
	public BitmapDescriptor icon;
	public String title;

	public MarkerOptions a(LatLng position) {
		return position(position);
	}

	public MarkerOptions a(BitmapDescriptor icon) {
		return icon(icon);
	}

	public MarkerOptions a(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}
}
