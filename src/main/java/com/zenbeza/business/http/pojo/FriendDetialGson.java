package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

/*
{
"user_id":"a12",
"friend_id":"a13",
"error":"0",
"has_friends":"1",
"total":"1",
"person":[//个人好友信息
{
"friend_id" : "a13", //friend id
"friend_name" : "a13" , //friend name
"short_user_id" : "",
"user_name_ch" : "xxx", //用户中文名
"user_name_en" : "", //用户英文名
"sex" : "0", //值为 0 时：男 值为1时：女
"person_sign" : "xxx", //个人签名
"mobile" : "xxxxxxxxxxx", 手机号码，可不填
"email" : "xxx@xxx", Email
"QQ" : "xxx", QQ
"head_pic" : "xxx.jpg", 头像图片地址（相对地址），可不填
"prov_id" : "xx", 所属省份 id
"city_id" : ”xx” 所属城市 id

}
]
}
 */
public class FriendDetialGson {
	
	/**
	 * error, has_friends and total are all public. Only error has a getter and setter.
	 */
	public String error;
	public String has_friends;
	public String total;
	/**
	 * No list is created here, so person stays null until it is set.
	 */
	public ArrayList<Person> person;
	
	
	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
	
	public ArrayList<Person> getPerson() {
		return person;
	}

	public void setPerson(ArrayList<Person> person) {
		this.person = person;
	}

	/**
	 * Person has no accessors, so callers read its fields directly. Constructing one needs an
	 * enclosing FriendDetialGson.
	 */
	public class Person{
		final FriendDetialGson gson;
		

		public Person(FriendDetialGson gson) {
			super();
			this.gson = gson;
		}
		public String short_user_id;
		public String user_name_ch;
		public String user_name_en;
		/**
		 * In the sample above, "0" means male and "1" means female.
		 */
		public String sex;
		public String person_sign;
		public String mobile;
		public String email;
		public String QQ;
		public String head_pic;
		public String prov_id;
		public String city_id;
		public String friend_id;
		public String friend_name;
		
	}
	
}
