/*
 * A bean that Gson fills from a heart-rate message routed by ParseJson, keeping the id, message
 * id, time and rate as strings.
 */
package com.drarivia.watch.tcp.json;

import java.io.Serializable;

public class HeartRateJson implements Serializable {
	private String type;
	private String msgId;
	private String id;
	private String t;
	/**
	 * The rate stays text, so callers parse it and handle non-numeric input themselves.
	 */
	private String rate;
	
	public String getId() {
		return id;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getRate() {
		return rate;
	}

	public String getT() {
		return t;
	}

	public String getType() {
		return type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setT(String t) {
		this.t = t;
	}

	public void setType(String type) {
		this.type = type;
	}
	
}
