/*
 * Carries the URLs of an uploaded file and its thumbnail, plus an error code and a user id. All
 * fields are public, and only error has accessors.
 */
package com.zenbeza.business.http.pojo;

/**
 * 上传图片成功后返回文件URL
 */
public class ImageUploadGson {
	/**
	 * 文件URL
	 */
	public String file_url;
	/**
	 * 缩略图URL
	 */
	public String pix_file_url;
	/**
	 * error码
	 */
	public String error;
	/**
	 * 用户id
	 */
	public String user_id;
	
	public String getError() {
		return error;
	}
	public void setError(String error) {
		this.error = error;
	}
}
