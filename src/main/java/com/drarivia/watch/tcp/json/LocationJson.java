package com.drarivia.watch.tcp.json;

import java.io.Serializable;
import java.util.List;

/**
 * Gson target for "single-ind" and "loc": the device's fixes, la/lo scaled by 10^6; slType "gps"
 * or a network fix.
 */
public class LocationJson implements Serializable {
	private String type;
	private String slType;
	/**
	 * Null when the message has no "loc" key. A la of "39915000" is 39.915 degrees.
	 */
	private List<LocJson> loc;

	public String getType() {
		return type;
	}

	public String getSlType() {
		return slType;
	}

	public List<LocJson> getLoc() {
		return loc;
	}
}
