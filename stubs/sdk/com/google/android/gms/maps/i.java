// Stand-in for the Google Maps SDK: hears taps on an info window.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;

public interface i {
	void b(Marker marker);
}
