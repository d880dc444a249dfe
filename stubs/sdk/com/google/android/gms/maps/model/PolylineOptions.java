// Stand-in for the Google Maps SDK: a line the app adds to the stand-in map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
	public int color;
	public final List<LatLng> points = new ArrayList<LatLng>();

	/** The stand-in draws no line, so it has no use for this setting. */
	public PolylineOptions geodesic(boolean geodesic) {
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	public PolylineOptions addAll(Iterable<LatLng> points) {
		for (LatLng point : points) {
			this.points.add(point);
		}
		return this;
	}
}
