// Stand-in for the Google Maps SDK: a marker icon, kept as its drawable's resource id.
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
	public final int resourceId;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}
}
