// Stand-in for the Baidu map SDK: a circle the app adds to the stand-in map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class CircleOptions extends OverlayOptions {
	public int fillColor;
	public LatLng center;
	public int radius;

	public CircleOptions fillColor(int color) {
		fillColor = color;
		return this;
	}

	public CircleOptions center(LatLng center) {
		this.center = center;
		return this;
	}

	public CircleOptions radius(int metres) {
		radius = metres;
		return this;
	}
}
