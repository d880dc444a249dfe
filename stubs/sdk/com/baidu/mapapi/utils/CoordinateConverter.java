// Stand-in for the Baidu map SDK: the stand-in map uses GPS coordinates itself, so converting keeps the point.
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {
	public enum CoordType {
		GPS
	}

	private LatLng point;

	/**
	 * The source type is ignored.
	 */
	public CoordinateConverter from(CoordType type) {
		return this;
	}

	public CoordinateConverter coord(LatLng point) {
		this.point = point;
		return this;
	}

	public LatLng convert() {
		return point;
	}
}
