/*
 * Holds an image URL and a list of thumbnail URL holders, both public and null until assigned.
 */
package com.zenbeza.business.http.pojo;

import java.util.List;

/**
 * 发微博 图片
 */
public class MoodIssueMicroblogImgGson {
	public String file_url;
	public List<MoodIssueMicroblogThumbnailGson> pic_pixs;

}
