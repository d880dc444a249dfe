/*
 * Holds an error code and a public list of picture records. Each record stores its ids, counts,
 * titles, times, file names and URL as strings.
 */
package com.zenbeza.business.http.pojo;

import java.io.Serializable;
import java.util.ArrayList;

public class PhotoPicGson implements Serializable{
	/**
	 * A fixed serialVersionUID lets serialized instances load as long as the class stays
	 * compatible. Changing it makes previously serialized data fail to load.
	 */
	private static final long serialVersionUID = 6990073260549414961L;
	private String error;
	public ArrayList<PhotoPicBean> photo_pic;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Serializable non-static inner class: serializing a bean also serializes its enclosing
	 * PhotoPicGson through the implicit outer reference.
	 */
	public class PhotoPicBean implements Serializable {
		private static final long serialVersionUID = 8468966048356733913L;
		
		public String user_id;// 用户id
		public String pic_id;// pic_id:图片id
		public String photo_id;// 相册id
		public String cover;// cover:1或0表示是否作为相册标题图片
		public String comment;// comment:评论数
		public String up;// up:点赞数
		public String remark;// remark:图片标题
		public String crt_time;
		public String chg_time;
		public String pic_name;
		public String file_name;
		public String src_file_name;
		public String url;
		public String pages;
		
	}
}
