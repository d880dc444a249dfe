/*
 * A serializable value holder for a group's id, name, remark and GroupAtti value, with only
 * constructors, getters and setters. GroupAtti is a primitive int and defaults to 0; the other
 * fields may be null.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class FriendGroup implements Serializable{

	private Long id;
	private String Name;
	private String Remark;
	private int GroupAtti;
	
	public FriendGroup(){
		
	}

	/**
	 * Sets only id, so Name and Remark are null and GroupAtti is 0.
	 */
	public FriendGroup(Long id){
		this.id = id;
	}
	
	public FriendGroup(Long id, String Name, String Remark, int GroupAtti) {
		this.id = id;
		this.Name = Name;
		this.Remark = Remark;
		this.GroupAtti = GroupAtti;
	}


	public int getGroupAtti() {
		return GroupAtti;
	}


	public Long getId() {
		return id;
	}


	public String getName() {
		return Name;
	}


	public String getRemark() {
		return Remark;
	}


	public void setGroupAtti(int GroupAtti) {
		this.GroupAtti = GroupAtti;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public void setName(String Name) {
		this.Name = Name;
	}


	public void setRemark(String Remark) {
		this.Remark = Remark;
	}
	
	
}
