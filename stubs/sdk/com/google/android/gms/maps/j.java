// Stand-in for the Google Maps SDK: hears taps on the map.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public interface j {
	void b(LatLng latLng);
}
