// Stand-in for the Baidu map SDK: where the stand-in map's camera is.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
	public LatLng target;
	public float zoom = 12;
}
