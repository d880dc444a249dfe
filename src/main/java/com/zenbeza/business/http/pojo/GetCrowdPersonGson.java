/*
 * Holds an error string and a list of CrowdPerson entries that have the same string fields as
 * GetCrowdGson.CrowdPerson, though the two are separate types. The list is created empty in the
 * constructor. CrowdPerson is a package-private inner class with a package-private constructor, so
 * only this package can build one, and each needs an enclosing GetCrowdPersonGson passed again as
 * gson.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class GetCrowdPersonGson {

	/**
	 * Non-null after construction; setCrowd_person can replace it with any list, null included.
	 */
	private ArrayList<CrowdPerson> crowd_person;

	private String error;

	public GetCrowdPersonGson() {
		crowd_person = new ArrayList<GetCrowdPersonGson.CrowdPerson>();
	}

	public ArrayList<CrowdPerson> getCrowd_person() {
		return crowd_person;
	}

	public String getError() {
		return error;
	}

	public void setCrowd_person(ArrayList<CrowdPerson> crowd_person) {
		this.crowd_person = crowd_person;
	}

	public void setError(String error) {
		this.error = error;
	}

	class CrowdPerson {
		/**
		 * Final reference to the object supplied at construction.
		 */
		final GetCrowdPersonGson gson;

		CrowdPerson(GetCrowdPersonGson gson) {
			super();
			this.gson = gson;
		}

		/**
		 * All member fields are private strings, reached only through the accessors below.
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
