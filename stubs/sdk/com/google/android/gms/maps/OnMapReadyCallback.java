// Stand-in for the Google Maps SDK: told when the map is ready. Unlike the real interface, onMapReady has an
// empty default, as the single-location screen implements the interface without it.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
	default void onMapReady(GoogleMap googleMap) {
	}
}
