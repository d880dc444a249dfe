/*
 * A bean that Gson fills when ParseJson sees the type eq_stat, keeping the sender's id, eqp,
 * message id, time and online state as strings.
 */
package com.drarivia.watch.tcp.json;

import java.io.Serializable;

public class DeviceStatusJson implements Serializable{

	private String type;
	private String msgId;
	private String id;
	private String eqp;
	private String t;//yyyyMMddHHmm
	/**
	 * Kept as raw text; nothing here checks it against the known state codes.
	 */
	private String ol;

	public String getId() {
		return id;
	}

	public String getMsgId() {
		return msgId;
	}

	public String getEqp() {
		return eqp;
	}

	public String getT() {
		return t;
	}

	public String getType() {
		return type;
	}

	public String getOl() {
		return ol;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public void setEqp(String eqp) {
		this.eqp = eqp;
	}

	public void setT(String t) {
		this.t = t;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setOl(String ol) {
		this.ol = ol;
	}
}
