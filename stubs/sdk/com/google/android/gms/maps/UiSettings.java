// Stand-in for the Google Maps SDK: the map's controls; the stand-in shows none.
package com.google.android.gms.maps;

public class UiSettings {
	public void setZoomControlsEnabled(boolean enabled) {
	}
}
