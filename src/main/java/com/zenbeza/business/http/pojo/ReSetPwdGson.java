/*
 * Holds a password-reset result: an error code and the user or group id, each public and also
 * reachable through getters and setters.
 */
package com.zenbeza.business.http.pojo;

/**
 * 重设密码返回
 * 
 */
public class ReSetPwdGson {
	public String error;
	/**
	 * 用户/团体ID
	 */
	public String user_id;

	public String getError() {
		return error;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
