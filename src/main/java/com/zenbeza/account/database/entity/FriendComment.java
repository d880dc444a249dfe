/*
 * A serializable value holder for a comment: a user id, share id, content text, creation and
 * change times, a flag and an SzType value. It has only constructors, getters and setters. UsrId,
 * ShareId, CrtTime and ChgTime are primitives defaulting to 0; id, Content, Flag and SzType may be
 * null.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class FriendComment implements Serializable{
	/**
	 * Boxed, so it can be null, as it is after the no-argument constructor.
	 */
	private Long id;
	private long UsrId;
	/**
	 * An int, while UsrId is a long.
	 */
	private int ShareId;
	private String Content;
	private int CrtTime;
	private Integer Flag;
	private Integer SzType;
	private int ChgTime;
	
	
	public FriendComment(){
		
	}
	/**
	 * Sets only id, so the primitive fields are 0 and Content, Flag and SzType are null.
	 */
	public FriendComment(Long id){
		this.id = id;
	}
	
	/**
	 * Passing null boxed values for the long or int parameters throws NullPointerException on
	 * unboxing.
	 */
	public FriendComment(Long id, long UsrId, int ShareId, String Content,
			int CrtTime, Integer Flag, Integer SzType, int ChgTime) {
		this.id = id;
		this.UsrId = UsrId;
		this.ShareId = ShareId;
		this.Content = Content;
		this.CrtTime = CrtTime;
		this.Flag = Flag;
		this.SzType = SzType;
		this.ChgTime = ChgTime;
	}


	public int getChgTime() {
		return ChgTime;
	}


	public String getContent() {
		return Content;
	}


	public int getCrtTime() {
		return CrtTime;
	}


	public Integer getFlag() {
		return Flag;
	}


	public Long getId() {
		return id;
	}


	public int getShareId() {
		return ShareId;
	}


	public Integer getSzType() {
		return SzType;
	}


	public long getUsrId() {
		return UsrId;
	}


	public void setChgTime(int ChgTime) {
		this.ChgTime = ChgTime;
	}


	public void setContent(String Content) {
		this.Content = Content;
	}


	public void setCrtTime(int CrtTime) {
		this.CrtTime = CrtTime;
	}


	public void setFlag(Integer Flag) {
		this.Flag = Flag;
	}


	public void setId(Long id) {
		this.id = id;
	}


	public void setShareId(int ShareId) {
		this.ShareId = ShareId;
	}


	public void setSzType(Integer SzType) {
		this.SzType = SzType;
	}


	public void setUsrId(long UsrId) {
		this.UsrId = UsrId;
	}
	
	
}
