package com.zenbeza.business.http.pojo;

/**
 * 发微博 缩略图片 URL 
 */
public class MoodIssueMicroblogThumbnailGson {
	/**
	 * One entry of the pic_pixs list in MoodIssueMicroblogImgGson.
	 */
	public String pix_file_url;
}
