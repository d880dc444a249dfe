/*
 * Holds an error code and long_id, each exposed both as a public field and through getters and
 * setters.
 */
package com.zenbeza.business.http.pojo;

/**
 * 老长码
 *
 */
public class OldCarNumberlGson {
	public String error;
	public String long_id;
	public String getError() {
		return error;
	}
	public String getLong_id() {
		return long_id;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setLong_id(String long_id) {
		this.long_id = long_id;
	}
	

}
