// Stand-in for the Google Maps SDK: builds a marker's info window (null: the plain default window).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.Marker;

public interface h {
	View a(Marker marker);
}
