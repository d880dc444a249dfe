/*
 * Holds an error code and a public list of album detail beans. Each bean is a set of public string
 * fields for one album.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

/**
 * 提供获取某某的图片分组详情
 */
public class PhotoDetailGson {
	private String error;
	/**
	 * Null until assigned; nothing here initializes it.
	 */
	public ArrayList<PhotoDetailBean> photo_group;

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	/**
	 * Non-static inner class, so each instance is tied to an enclosing PhotoDetailGson.
	 */
	public class PhotoDetailBean {
		public String user_id;// 用户id
		public String photo_id;// 相册id
		public String photo_name;
		public String cover;
		/**
		 * pages and num are counts stored as strings, so numeric use needs parsing.
		 */
		public String pages;//总图片数
		public String crt_time;
		public String chg_time;
		public String num;// num:访问人数
		public String photo_remark;
		public String photo_question;// photo_question:操作相册时的验证问题
		public String photo_answer;// photo_answer:验证答案
		public String photo_public;// photo_public:是否允许搜索到此相册，1为允许，其余不允许
	}
}
