/*
 * Holds an error code and a public list of album id and name pairs; the list is null until
 * assigned.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

/**
 * 获取用户的全部相册标题
 * 
 */
public class PhotoGroupAllGson {
	private String error;
	public ArrayList<PhotoGroupAllBean> photo_group;
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
	
	/**
	 * Non-static inner class: each bean needs an enclosing PhotoGroupAllGson instance.
	 */
	public class PhotoGroupAllBean{
		public String photo_id;
		public String photo_name;
	}
}
