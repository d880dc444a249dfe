/*
 * A serializable value holder describing a crowd: its owner user id, name, ad text, remark,
 * picture URL and file name, member count, version, creation and change times, auth value, and
 * city and province ids. It has no logic beyond constructors, getters and setters, so every value
 * is stored exactly as given. Most fields are boxed and may be null; UserId and CrowdCnt are
 * primitives and default to 0.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class CrowdInfo implements Serializable{
	
	/**
	 * Boxed, so it can be null, as it is after the no-argument constructor.
	 */
	private Long id;
	/**
	 * Primitive, so it reads 0 rather than null until set.
	 */
	private long UserId;
	private String CrowdName;
	private String CrowdAd;
	private String CrowdRemark;
	private Integer Flag;
	private String PicUrl;
	private String FileName;
	/**
	 * Primitive int, so it defaults to 0; getCrowdCnt and setCrowdCnt use int as well.
	 */
	private int CrowdCnt;
	private Integer Version;
	private Integer CrtTime;
	private Integer ChgTime;
	private Integer Auth;
	private Integer CityId;
	private Integer ProvId;
	
	public CrowdInfo(){
		
	}
	
	/**
	 * Sets only id, so UserId and CrowdCnt are 0 and every other field is null.
	 */
	public CrowdInfo(Long id){
		this.id = id;
	}

	/**
	 * Parameters follow the field declaration order. Passing a null boxed value for the long
	 * UserId or the int CrowdCnt throws NullPointerException when Java unboxes it.
	 */
	public CrowdInfo(Long id, long UserId, String CrowdName, String CrowdAd,
			String CrowdRemark, Integer Flag, String PicUrl, String FileName,
			int CrowdCnt, Integer Version, Integer CrtTime, Integer ChgTime,
			Integer Auth, Integer CityId, Integer ProvId) {
		this.id = id;
		this.UserId = UserId;
		this.CrowdName = CrowdName;
		this.CrowdAd = CrowdAd;
		this.CrowdRemark = CrowdRemark;
		this.Flag = Flag;
		this.PicUrl = PicUrl;
		this.FileName = FileName;
		this.CrowdCnt = CrowdCnt;
		this.Version = Version;
		this.CrtTime = CrtTime;
		this.ChgTime = ChgTime;
		this.Auth = Auth;
		this.CityId = CityId;
		this.ProvId = ProvId;
	}

	public Integer getAuth() {
		return Auth;
	}

	public Integer getChgTime() {
		return ChgTime;
	}

	public Integer getCityId() {
		return CityId;
	}

	public String getCrowdAd() {
		return CrowdAd;
	}

	public int getCrowdCnt() {
		return CrowdCnt;
	}

	public String getCrowdName() {
		return CrowdName;
	}

	public String getCrowdRemark() {
		return CrowdRemark;
	}

	public Integer getCrtTime() {
		return CrtTime;
	}

	public String getFileName() {
		return FileName;
	}

	public Integer getFlag() {
		return Flag;
	}

	public Long getId() {
		return id;
	}

	public String getPicUrl() {
		return PicUrl;
	}

	public Integer getProvId() {
		return ProvId;
	}

	public long getUserId() {
		return UserId;
	}

	public Integer getVersion() {
		return Version;
	}

	public void setAuth(Integer Auth) {
		this.Auth = Auth;
	}

	public void setChgTime(Integer ChgTime) {
		this.ChgTime = ChgTime;
	}

	public void setCityId(Integer CityId) {
		this.CityId = CityId;
	}

	public void setCrowdAd(String CrowdAd) {
		this.CrowdAd = CrowdAd;
	}

	public void setCrowdCnt(int CrowdCnt) {
		this.CrowdCnt = CrowdCnt;
	}

	public void setCrowdName(String CrowdName) {
		this.CrowdName = CrowdName;
	}

	public void setCrowdRemark(String CrowdRemark) {
		this.CrowdRemark = CrowdRemark;
	}

	public void setCrtTime(Integer CrtTime) {
		this.CrtTime = CrtTime;
	}

	public void setFileName(String FileName) {
		this.FileName = FileName;
	}

	public void setFlag(Integer Flag) {
		this.Flag = Flag;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setPicUrl(String PicUrl) {
		this.PicUrl = PicUrl;
	}

	public void setProvId(Integer ProvId) {
		this.ProvId = ProvId;
	}

	public void setUserId(long UserId) {
		this.UserId = UserId;
	}

	public void setVersion(Integer Version) {
		this.Version = Version;
	}
	
	
}
