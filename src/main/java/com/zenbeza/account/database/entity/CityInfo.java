/*
 * A serializable holder for a city id, a province id and a city name, with plain getters and
 * setters; every field is boxed and may be null.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class CityInfo implements Serializable {

	private Integer CityId;
	private Integer ProvId;
	private String CityName;
	public CityInfo() {
	}

	/**
	 * Leaves ProvId and CityName null.
	 */
	public CityInfo(Integer CityId) {
		this.CityId = CityId;
	}

	public CityInfo(Integer CityId, Integer ProvId, String CityName) {
		this.CityId = CityId;
		this.ProvId = ProvId;
		this.CityName = CityName;
	}

	public Integer getCityId() {
		return CityId;
	}

	public String getCityName() {
		return CityName;
	}

	public Integer getProvId() {
		return ProvId;
	}

	public void setCityId(Integer CityId) {
		this.CityId = CityId;
	}

	public void setCityName(String CityName) {
		this.CityName = CityName;
	}

	public void setProvId(Integer ProvId) {
		this.ProvId = ProvId;
	}

}
