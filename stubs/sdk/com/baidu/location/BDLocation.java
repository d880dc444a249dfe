// Stand-in for the Baidu location SDK: one position; its city is a text made from the coordinates, none without a fix.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private final Location location;

	BDLocation(Location location) {
		this.location = location;
	}

	/**
	 * The real SDK gives the city name.
	 */
	public String getCity() {
		return location == null ? null : location.getLatitude() + "," + location.getLongitude();
	}

	public double getLatitude() {
		return location == null ? 0 : location.getLatitude();
	}

	public double getLongitude() {
		return location == null ? 0 : location.getLongitude();
	}
}
