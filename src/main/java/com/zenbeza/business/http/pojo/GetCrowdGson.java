/*
 * Holds a tree of data: the top object keeps an error string and a list of Crowd entries, and each
 * Crowd keeps its own lists of CrowdAdmin and CrowdPerson entries. All three nested types are
 * inner classes of GetCrowdGson, so each constructor needs the top object and stores it in a final
 * gson field. A CrowdAdmin or CrowdPerson therefore points back to the whole object, not to the
 * Crowd whose list holds it. Every list starts empty when its owner is constructed, so getters
 * return non-null lists until a setter is given null.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class GetCrowdGson {

	/**
	 * These five fields are public and have no accessors; page is an int and so defaults to 0,
	 * while the strings default to null.
	 */
	public String count;
	public String crowd_id;
	public int page;
	public String total;
	public String user_id;

	/**
	 * Private, so it is read and replaced only through getCrowd and setCrowd.
	 */
	private ArrayList<Crowd> crowd;

	private String error;

	public GetCrowdGson() {
		crowd = new ArrayList<GetCrowdGson.Crowd>();
	}

	public ArrayList<Crowd> getCrowd() {
		return crowd;
	}

	public String getError() {
		return error;
	}

	public void setCrowd(ArrayList<Crowd> crowd) {
		this.crowd = crowd;
	}

	public void setError(String error) {
		this.error = error;
	}

	public class Crowd {
		/**
		 * Creates both member lists empty, so getCrowd_admin and getCrowd_person never return null
		 * for a freshly built Crowd.
		 */
		public Crowd(GetCrowdGson gson) {
			super();
			this.gson = gson;
			this.crowd_admin = new ArrayList<GetCrowdGson.CrowdAdmin>();
			this.crowd_person = new ArrayList<GetCrowdGson.CrowdPerson>();
		}

		/**
		 * Refers to the top-level object, not to another Crowd.
		 */
		final GetCrowdGson gson;

		/**
		 * All Crowd fields are private strings apart from the two lists, and each has a getter and
		 * setter below.
		 */
		private String auth;
		private String chg_time;
		private String city_id;
		private String crowd_ad;
		private ArrayList<CrowdAdmin> crowd_admin;
		/**
		 * Held per Crowd; the top-level crowd_id field is a separate value, and nothing here links
		 * the two.
		 */
		private String crowd_id;
		private String crowd_name;
		private ArrayList<CrowdPerson> crowd_person;
		private String crowd_remark;
		private String crown_cnt;
		private String crt_time;
		private String file_name;
		private String flag;
		private String pic_url;
		private String prov_id;
		private String user_id;
		private String version;

		public String getAuth() {
			return auth;
		}

		public String getChg_time() {
			return chg_time;
		}

		public String getCity_id() {
			return city_id;
		}

		public String getCrowd_ad() {
			return crowd_ad;
		}

		public ArrayList<CrowdAdmin> getCrowd_admin() {
			return crowd_admin;
		}

		public String getCrowd_id() {
			return crowd_id;
		}

		public String getCrowd_name() {
			return crowd_name;
		}

		public ArrayList<CrowdPerson> getCrowd_person() {
			return crowd_person;
		}

		public String getCrowd_remark() {
			return crowd_remark;
		}

		public String getCrown_cnt() {
			return crown_cnt;
		}

		public String getCrt_time() {
			return crt_time;
		}

		public String getFile_name() {
			return file_name;
		}

		public String getFlag() {
			return flag;
		}

		public String getPic_url() {
			return pic_url;
		}

		public String getProv_id() {
			return prov_id;
		}

		public String getUser_id() {
			return user_id;
		}

		public String getVersion() {
			return version;
		}

		public void setAuth(String auth) {
			this.auth = auth;
		}

		public void setChg_time(String chg_time) {
			this.chg_time = chg_time;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}

		public void setCrowd_ad(String crowd_ad) {
			this.crowd_ad = crowd_ad;
		}

		public void setCrowd_admin(ArrayList<CrowdAdmin> crowd_admin) {
			this.crowd_admin = crowd_admin;
		}

		public void setCrowd_id(String crowd_id) {
			this.crowd_id = crowd_id;
		}

		public void setCrowd_name(String crowd_name) {
			this.crowd_name = crowd_name;
		}

		public void setCrowd_person(ArrayList<CrowdPerson> crowd_person) {
			this.crowd_person = crowd_person;
		}

		public void setCrowd_remark(String crowd_remark) {
			this.crowd_remark = crowd_remark;
		}

		public void setCrown_cnt(String crown_cnt) {
			this.crown_cnt = crown_cnt;
		}

		public void setCrt_time(String crt_time) {
			this.crt_time = crt_time;
		}

		public void setFile_name(String file_name) {
			this.file_name = file_name;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public void setPic_url(String pic_url) {
			this.pic_url = pic_url;
		}

		public void setProv_id(String prov_id) {
			this.prov_id = prov_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}

	public class CrowdAdmin {
		/**
		 * Holds the top-level object even when this admin sits in a Crowd's crowd_admin list, so
		 * it cannot lead back to that Crowd.
		 */
		final GetCrowdGson gson;

		public CrowdAdmin(GetCrowdGson gson) {
			super();
			this.gson = gson;
		}

		/**
		 * Only a creation time and a user id are stored for each admin.
		 */
		private String crt_time;
		private String user_id;

		public String getCrt_time() {
			return crt_time;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setCrt_time(String crt_time) {
			this.crt_time = crt_time;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}
	}

	public class CrowdPerson {
		/**
		 * Like CrowdAdmin, this points to the top-level object rather than to the owning Crowd.
		 */
		final GetCrowdGson gson;

		public CrowdPerson(GetCrowdGson gson) {
			super();
			this.gson = gson;
		}

		/**
		 * Every member field is a string, is_admin included, so any flag check has to compare
		 * text.
		 */
		private String auto_id;
		private String chg_time;
		private String crowd_id;
		private String crt_time;
		private String flag;
		private String friend_id;
		private String friend_name;
		private String is_admin;
		private String version;

		public String getAuto_id() {
			return auto_id;
		}

		public String getChg_time() {
			return chg_time;
		}

		public String getCrowd_id() {
			return crowd_id;
		}

		public String getCrt_time() {
			return crt_time;
		}

		public String getFlag() {
			return flag;
		}

		public String getFriend_id() {
			return friend_id;
		}

		public String getFriend_name() {
			return friend_name;
		}

		public String getIs_admin() {
			return is_admin;
		}

		public String getVersion() {
			return version;
		}

		public void setAuto_id(String auto_id) {
			this.auto_id = auto_id;
		}

		public void setChg_time(String chg_time) {
			this.chg_time = chg_time;
		}

		public void setCrowd_id(String crowd_id) {
			this.crowd_id = crowd_id;
		}

		public void setCrt_time(String crt_time) {
			this.crt_time = crt_time;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public void setFriend_id(String friend_id) {
			this.friend_id = friend_id;
		}

		public void setFriend_name(String friend_name) {
			this.friend_name = friend_name;
		}

		public void setIs_admin(String is_admin) {
			this.is_admin = is_admin;
		}

		public void setVersion(String version) {
			this.version = version;
		}
	}

}
