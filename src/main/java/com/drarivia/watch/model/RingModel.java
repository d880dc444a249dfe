/*
 * Serializable description of a ringtone with a title, an address and an integer id. The
 * no-argument constructor leaves both strings null and the id 0, while the three-argument
 * constructor sets all three fields.
 */
package com.drarivia.watch.model;

import java.io.Serializable;

public class RingModel implements Serializable{

	// 铃声名称
	private String ringTitle;

	// 铃声地址
	private String ringUrl;
	
	// 铃声ID
	private int ringId;
	
	public RingModel() {
		
	}
	
	public RingModel(String ringTitle, String ringUrl, int ringId) {
		super();
		this.ringTitle = ringTitle;
		this.ringUrl = ringUrl;
		this.ringId = ringId;
	}

	public int getRingId() {
		return ringId;
	}

	public String getRingTitle() {
		return ringTitle;
	}

	public String getRingUrl() {
		return ringUrl;
	}

	public void setRingId(int ringId) {
		this.ringId = ringId;
	}

	public void setRingTitle(String ringTitle) {
		this.ringTitle = ringTitle;
	}

	public void setRingUrl(String ringUrl) {
		this.ringUrl = ringUrl;
	}
	
	
}
