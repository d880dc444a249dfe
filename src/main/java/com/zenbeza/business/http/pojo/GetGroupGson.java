/*
 * Holds an error string and a list of Group entries, each with its own list of User entries. Group
 * is an inner class of GetGroupGson, and User is an inner class of Group. So a User is built from
 * a Group, as in group.new User(group), and its group field points to that Group rather than to
 * the top-level object.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class GetGroupGson {

	private String error;

	ArrayList<Group> groups;
	{
		// Set in an instance initializer, which runs for every constructor, including the implicit
		// default one.
		groups = new ArrayList<GetGroupGson.Group>();
	}

	public String getError() {
		return error;
	}

	public ArrayList<Group> getGroups() {
		return groups;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setGroups(ArrayList<Group> groups) {
		this.groups = groups;
	}

	public class Group {
		final GetGroupGson gson;
		public Group(GetGroupGson gson) {
			super();
			this.gson = gson;
			// Starts the user list empty, so getUsers returns non-null until setUsers is given
			// null.
			this.users = new ArrayList<GetGroupGson.Group.User>();
		}

		private String group_atti;
		private String group_id;
		private String group_name;
		private String group_remark;
		ArrayList<User> users;

		public String getGroup_atti() {
			return group_atti;
		}

		public String getGroup_id() {
			return group_id;
		}

		public String getGroup_name() {
			return group_name;
		}

		public String getGroup_remark() {
			return group_remark;
		}

		public ArrayList<User> getUsers() {
			return users;
		}

		public void setGroup_atti(String group_atti) {
			this.group_atti = group_atti;
		}

		public void setGroup_id(String group_id) {
			this.group_id = group_id;
		}

		public void setGroup_name(String group_name) {
			this.group_name = group_name;
		}

		public void setGroup_remark(String group_remark) {
			this.group_remark = group_remark;
		}

		public void setUsers(ArrayList<User> users) {
			this.users = users;
		}

		public class User {
			/**
			 * Back-reference to the owning Group, one level up.
			 */
			final Group group;
			public User(Group group) {
				super();
				this.group = group;
			}

			private String friend_id;
			private String friend_name;
			private String friend_type;

			public String getFriend_id() {
				return friend_id;
			}

			public String getFriend_name() {
				return friend_name;
			}

			public String getFriend_type() {
				return friend_type;
			}

			public void setFriend_id(String friend_id) {
				this.friend_id = friend_id;
			}

			public void setFriend_name(String friend_name) {
				this.friend_name = friend_name;
			}

			public void setFriend_type(String friend_type) {
				this.friend_type = friend_type;
			}
		}
	}

}
