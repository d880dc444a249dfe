/*
 * A bean that ParseJson fills through Gson when the type field is fence-warn. Gson matches JSON
 * keys to these private field names, so renaming a field silently drops its value.
 */
package com.drarivia.watch.tcp.json;

import java.io.Serializable;

public class FenceWarnJson implements Serializable {
	private String eqId;	// 设备id
	private String msgId;	// messageid
	private String userId;	// 用户id
	private String t;	// 报警时间，yyyyMMddhhmmss
	/**
	 * Stored as text; no check limits it to the two codes.
	 */
	private String warnType;	// 报警类型  0-禁入 1-采入
	/**
	 * Holds the routing tag itself, fence-warn when built by ParseJson.
	 */
	private String type;
	
	public String getEqId() {
		return eqId;
	}
	public String getMsgId() {
		return msgId;
	}
	public String getT() {
		return t;
	}
	public String getType() {
		return type;
	}
	public String getUserId() {
		return userId;
	}
	public String getWarnType() {
		return warnType;
	}
	public void setEqId(String eqId) {
		this.eqId = eqId;
	}
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}
	public void setT(String t) {
		this.t = t;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}
}
