// Stand-in for the Google Maps SDK: hears taps on a marker; false lets the map show the marker's info window.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface k {
	boolean c(Marker marker);
}
