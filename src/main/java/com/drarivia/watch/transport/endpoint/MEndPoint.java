/*
 * Immutable pair of a transport type and a target string, stored as given without checks, so nulls
 * are kept.
 */
package com.drarivia.watch.transport.endpoint;

public class MEndPoint {
	private String strTransType;
	private String strTarget;
	
	public MEndPoint(String type, String target) {
		strTransType = type;
		strTarget = target;
	}
	
	public String getTarget() {
		return strTarget;
	}
	
	public String getTransType() {
		return strTransType;
	}

}
