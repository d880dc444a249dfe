/*
 * A serializable value holder linking a member id to a crowd id, along with a remark, flag,
 * version, creation and change times, a MemberAtti value and an isAdmin value. It contains only
 * constructors, getters and setters. CrowdId and MemberId are primitive longs defaulting to 0; the
 * rest are boxed and nullable.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class CrowdMember implements Serializable{
	
	/**
	 * Boxed, so it can be null, as it is after the no-argument constructor.
	 */
	private Long id;
	/**
	 * Primitive, so it reads 0 rather than null until set; the same holds for MemberId.
	 */
	private long CrowdId;
	private long MemberId;
	private String MemberRemark;
	private Integer Flag;
	private Integer version;
	private Integer CrtTime;
	private Integer MemberAtti;
	private Integer ChgTime;
	/**
	 * Stored as a nullable Integer rather than a boolean, and exposed through getIsAdmin and
	 * setIsAdmin.
	 */
	private Integer isAdmin;
	
	public CrowdMember(){
		
	}
	/**
	 * Sets only id, so CrowdId and MemberId are 0 and every other field is null.
	 */
	public CrowdMember(Long id){
		this.id = id;
	}
	/**
	 * Passing a null boxed value for CrowdId or MemberId throws NullPointerException on unboxing,
	 * because those parameters are primitive longs.
	 */
	public CrowdMember(Long id, long CrowdId, long MemberId,
			String MemberRemark, Integer Flag, Integer version,
			Integer CrtTime, Integer MemberAtti, Integer ChgTime,
			Integer isAdmin) {
		this.id = id;
		this.CrowdId = CrowdId;
		this.MemberId = MemberId;
		this.MemberRemark = MemberRemark;
		this.Flag = Flag;
		this.version = version;
		this.CrtTime = CrtTime;
		this.MemberAtti = MemberAtti;
		this.ChgTime = ChgTime;
		this.isAdmin = isAdmin;
	}
	public Integer getChgTime() {
		return ChgTime;
	}
	public long getCrowdId() {
		return CrowdId;
	}
	public Integer getCrtTime() {
		return CrtTime;
	}
	public Integer getFlag() {
		return Flag;
	}
	public Long getId() {
		return id;
	}
	public Integer getIsAdmin() {
		return isAdmin;
	}
	public Integer getMemberAtti() {
		return MemberAtti;
	}
	public long getMemberId() {
		return MemberId;
	}
	public String getMemberRemark() {
		return MemberRemark;
	}
	public Integer getVersion() {
		return version;
	}
	public void setChgTime(Integer ChgTime) {
		this.ChgTime = ChgTime;
	}
	public void setCrowdId(long CrowdId) {
		this.CrowdId = CrowdId;
	}
	public void setCrtTime(Integer CrtTime) {
		this.CrtTime = CrtTime;
	}
	public void setFlag(Integer Flag) {
		this.Flag = Flag;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setIsAdmin(Integer isAdmin) {
		this.isAdmin = isAdmin;
	}
	public void setMemberAtti(Integer MemberAtti) {
		this.MemberAtti = MemberAtti;
	}
	public void setMemberId(long MemberId) {
		this.MemberId = MemberId;
	}
	public void setMemberRemark(String MemberRemark) {
		this.MemberRemark = MemberRemark;
	}
	public void setVersion(Integer version) {
		this.version = version;
	}
	
	
}
