// Stand-in for the Google Maps SDK: a line the app adds to the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
	public int color;
	public final List<LatLng> points = new ArrayList<LatLng>();

	/** A drawing setting the stand-in has no use for. */
	public PolylineOptions b() {
		return this;
	}

	public PolylineOptions a(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions a(Iterable<LatLng> points) {
		for (LatLng point : points) {
			this.points.add(point);
		}
		return this;
	}
}
