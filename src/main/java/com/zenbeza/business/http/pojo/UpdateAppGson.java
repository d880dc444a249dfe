/*
 * Holds an update-check result: current and latest version, download URL, delay in days, several
 * texts and a value string. Only error has an initializer, so it reads "0" until set, while every
 * other field reads null. All fields are strings, so versions and the delay need parsing before
 * numeric comparison.
 */
package com.zenbeza.business.http.pojo;

/**
 * 检测是否需要更新，需要的版本,现在的版本
 * 
 */
public class UpdateAppGson {
	/**
	 * Days are kept as text, so parse before doing arithmetic.
	 */
	private String delay_day;
	private String description;
	/**
	 * Public and also has accessors; setError(null) replaces the "0" default with null.
	 */
	public String error = "0";
	private String introduction;
	private String latest_url;
	/**
	 * latest_version and this_version are strings, so plain text comparison can misorder them,
	 * e.g. "1.10" sorts before "1.9".
	 */
	private String latest_version;
	private String message;
	private String this_version;
	private String value;

	public String getDelay_day() {
		return delay_day;
	}

	public String getDescription() {
		return description;
	}

	public String getError() {
		return error;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLatest_url() {
		return latest_url;
	}

	public String getLatest_version() {
		return latest_version;
	}

	public String getMessage() {
		return message;
	}

	public String getThis_version() {
		return this_version;
	}

	public String getValue() {
		return value;
	}

	public void setDelay_day(String delay_day) {
		this.delay_day = delay_day;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLatest_url(String latest_url) {
		this.latest_url = latest_url;
	}

	public void setLatest_version(String latest_version) {
		this.latest_version = latest_version;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setThis_version(String this_version) {
		this.this_version = this_version;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
