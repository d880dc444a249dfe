// Stand-in for the Google Maps SDK: a marker on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public class Marker {
	private final GoogleMap map;
	public final MarkerOptions options;

	public Marker(GoogleMap map, MarkerOptions options) {
		this.map = map;
		this.options = options;
	}

	/** The title. */
	public String a() {
		return options.title;
	}

	/** Shows this marker's info window. */
	public void b() {
		map.showWindow(this);
	}

	/** Hides this marker's info window. */
	public void c() {
		if (d()) {
			map.hideWindow();
		}
	}

	/** Whether this marker's info window shows. */
	public boolean d() {
		return map.windowMarker == this;
	}
}
