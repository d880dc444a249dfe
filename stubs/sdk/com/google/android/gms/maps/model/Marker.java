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

	public String getTitle() {
		return options.title;
	}

	public void showInfoWindow() {
		map.showWindow(this);
	}

	public void hideInfoWindow() {
		if (isInfoWindowShown()) {
			map.hideWindow();
		}
	}

	public boolean isInfoWindowShown() {
		return map.windowMarker == this;
	}
}
