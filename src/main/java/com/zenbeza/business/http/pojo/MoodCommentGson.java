/*
 * Holds a list of comments in the field share, plus an error code. Each CommentBean carries one
 * comment's ids, times and content, and the integer fields flag, mark and sztype. The list is null
 * until setShare is called, unlike GetMoodGson, where it starts empty.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

/**
 * 动态评论返回
 */
public class MoodCommentGson {
	/**
	 * No initializer, so getShare returns null before any setShare; check before iterating.
	 */
	private ArrayList<CommentBean> share;
	private String error;

	public String getError() {
		return error;
	}

	public ArrayList<CommentBean> getShare() {
		return share;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setShare(ArrayList<CommentBean> share) {
		this.share = share;
	}

	/**
	 * Static nested class, so it can be created without a MoodCommentGson instance, unlike
	 * GetMoodGson.Share.
	 */
	public static class CommentBean {
		private String auto_id;
		private String chg_time;
		private String content;//评论内容
		private String crt_time;
		/**
		 * flag, mark and sztype are int here, while GetMoodGson.Share keeps same-named fields as
		 * String; when unset they read 0.
		 */
		private int flag;
		private int mark;
		private String share_id;
		private int sztype;
		private String user_id;
		public String getAuto_id() {
			return auto_id;
		}
		public String getChg_time() {
			return chg_time;
		}
		public String getContent() {
			return content;
		}
		public String getCrt_time() {
			return crt_time;
		}
		public int getFlag() {
			return flag;
		}
		public int getMark() {
			return mark;
		}
		public String getShare_id() {
			return share_id;
		}
		public int getSztype() {
			return sztype;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setAuto_id(String auto_id) {
			this.auto_id = auto_id;
		}
		public void setChg_time(String chg_time) {
			this.chg_time = chg_time;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCrt_time(String crt_time) {
			this.crt_time = crt_time;
		}
		public void setFlag(int flag) {
			this.flag = flag;
		}
		public void setMark(int mark) {
			this.mark = mark;
		}
		public void setShare_id(String share_id) {
			this.share_id = share_id;
		}
		public void setSztype(int sztype) {
			this.sztype = sztype;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		
	}

}
