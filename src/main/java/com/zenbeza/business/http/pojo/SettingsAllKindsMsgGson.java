/*
 * Holds an error code and a public list of personal info records; the list stays null until
 * assigned.
 */
package com.zenbeza.business.http.pojo;

import java.util.List;

public class SettingsAllKindsMsgGson {
	public String error;
	/**
	 * 个人基本信息
	 */
	public List<SettingsPersonalInfoGson> person;

	public String getError() {
		return error;
	}


	public void setError(String error) {
		this.error = error;
	}

}
