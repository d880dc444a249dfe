/*
 * Holds an error code plus three server address strings, all public; only error has accessors.
 */
package com.zenbeza.business.http.pojo;

/**
 * 获取用户IP
 */
public class UserIPGson {
	public String error;
	/**
	 * 侦听网站IP
	 */
	public String webs;
    /**
     * 请求IP
     */
	public String sips;
	/**
	 * 推送IP
	 */
	public String pushs;
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
}
