package com.drarivia.watch.tcp.json;

import java.io.Serializable;

/** Gson target for "single-conf", the reply to a continuous-location setting. */
public class SingleConfJson implements Serializable {
	/**
	 * Null when the reply carries no "id" key.
	 */
	private String id;

	public String getId() {
		return id;
	}
}
