/*
 * Holds one page of share entries together with an error code, a page number and a type string.
 * Each nested Share record carries one entry's text, times, counters and ids, all as strings. The
 * class has only getters and setters, so checking the error value and parsing number-like strings
 * are left to the caller.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class GetMoodGson {
	private String error;
	/**
	 * page is a primitive int, so it reads 0 when never set.
	 */
	private int page;
	private String type;
	/**
	 * Starts as an empty list, so getShare returns a non-null list unless setShare was given null.
	 * setShare stores the given reference in place of this list.
	 */
	ArrayList<Share> share = new ArrayList<Share>();
	public String getError() {
		return error;
	}
	public int getPage() {
		return page;
	}
	
	public ArrayList<Share> getShare() {
		return share;
	}
	public String getType() {
		return type;
	}
	public void setError(String error) {
		this.error = error;
	}
	public void setPage(int page) {
		this.page = page;
	}
	
	public void setShare(ArrayList<Share> share) {
		this.share = share;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * Non-static inner class: each Share is tied to an enclosing GetMoodGson instance and must be
	 * created through one, e.g. outer.new Share().
	 */
	public class Share{
		private String chg_time;
		/**
		 * Counts such as commet_num, relay_num and up_num are stored as String, so numeric use
		 * needs parsing, which fails on non-digit text.
		 */
		private String commet_num ;
		private String content ;
		private String crt_time ;
		private String flag ;
		private String mark ;
		private String relay_num ;
		private String share_id ;
		private String source_id ;
		private String sztype ;
		private String up_num ;
		private String url ;
		private String user_id ;

		public String getChg_time() {
			return chg_time;
		}
		public String getCommet_num() {
			return commet_num;
		}
		public String getContent() {
			return content;
		}
		public String getCrt_time() {
			return crt_time;
		}
		public String getFlag() {
			return flag;
		}
		public String getMark() {
			return mark;
		}
		public String getRelay_num() {
			return relay_num;
		}
		public String getShare_id() {
			return share_id;
		}
		public String getSource_id() {
			return source_id;
		}
		public String getSztype() {
			return sztype;
		}
		public String getUp_num() {
			return up_num;
		}
		public String getUrl() {
			return url;
		}
		public String getUser_id() {
			return user_id;
		}
		public void setChg_time(String chg_time) {
			this.chg_time = chg_time;
		}
		public void setCommet_num(String commet_num) {
			this.commet_num = commet_num;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCrt_time(String crt_time) {
			this.crt_time = crt_time;
		}
		public void setFlag(String flag) {
			this.flag = flag;
		}
		public void setMark(String mark) {
			this.mark = mark;
		}
		public void setRelay_num(String relay_num) {
			this.relay_num = relay_num;
		}
		public void setShare_id(String share_id) {
			this.share_id = share_id;
		}
		public void setSource_id(String source_id) {
			this.source_id = source_id;
		}
		public void setSztype(String sztype) {
			this.sztype = sztype;
		}
		public void setUp_num(String up_num) {
			this.up_num = up_num;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}
}
