/*
 * A serializable pair of a Long id and an Integer Count, both nullable. The one-argument
 * constructor leaves Count null, so callers must check it before unboxing.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class FriendNewMsg implements Serializable {

	private Long id;
	private Integer Count;

	public FriendNewMsg() {
	}

	public FriendNewMsg(Long id) {
		this.id = id;
	}

	public FriendNewMsg(Long id, Integer Count) {
		this.id = id;
		this.Count = Count;
	}

	public Integer getCount() {
		return Count;
	}

	public Long getId() {
		return id;
	}

	public void setCount(Integer Count) {
		this.Count = Count;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
