/*
 * Holds the result of a crowd member change: error code, action, member id, crowd id and id.
 * action and memberId are public fields, and memberId has no accessor, so it is only read
 * directly.
 */
package com.zenbeza.business.http.pojo;

/**
 * 管理群成员返回
 */
public class ModifyCrowdGson {
	private String error;
	public String action;
	public String memberId;
	private String crowdId;
	private String id;
	public String getAction() {
		return action;
	}
	public String getCrowdId() {
		return crowdId;
	}
	public String getError() {
		return error;
	}
	public String getId() {
		return id;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public void setCrowdId(String crowdId) {
		this.crowdId = crowdId;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setId(String id) {
		this.id = id;
	}
	

}
