/*
 * Holds a fuzzy search result shaped like the JSON sketched in the class comment: an error string,
 * a has_friends flag, a total and a list of Person entries. Each Person adds friend_id and
 * friend_name to the profile fields. The list is created empty in the constructor and can be
 * replaced through setPerson. Person is a package-private inner class with a package-private
 * constructor, so only code in this package can name or build one, and each instance needs an
 * enclosing FindUserFuzzyGson, passed again as gson.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class FindUserFuzzyGson
{

	/*
	 * { 
	 * “error”:”0”, 
	 * “has_friends”:”1”, 
	 * “total”:”1”, 
	 * “person”: [ 
	 * { 
	 * “friend_id” : “xxx”, //friend id
	 * “friend_name” : “xxx” , //friend name
	 * “short_user_id” : “”, “user_name_ch” : “xxx”, //用户中文名 
	 * “user_name_en” : “”, //用户英文名 
	 * “sex” : “0”, //值为 0 时：男 值为1时：女 
	 * “person_sign” : “xxx”, //个人签名 
	 * “mobile” : “xxx”, 手机号码，可不填 
	 * “email” : “xxx@xxx”, Email 
	 * “QQ” : “xxx”, QQ
	 *  “head_pic” : “xxx.jpg”, 头像图片地址（相对地址），可不填 
	 *  “prov_id” : “xx”, 所属省份 id
	 *  “city_id” : ”xx” 所属城市 id } ] }
	 */

	public String					error;

	/**
	 * Kept as text, as in the sketch's "1"; nothing here parses it.
	 */
	public String					has_friends;

	/**
	 * Count kept as text; it is not derived from the size of person.
	 */
	public String					total;

	/**
	 * Package-private with no modifier, so outside the package it is reached only through
	 * getPerson and setPerson.
	 */
	ArrayList<FindUserFuzzyGson.Person>	person;

	public FindUserFuzzyGson()
	{
		person = new ArrayList<FindUserFuzzyGson.Person>();
	}

	public String getError()
	{
		return error;
	}

	public String getHas_friends()
	{
		return has_friends;
	}

	public ArrayList<Person> getPerson()
	{
		return person;
	}

	public String getTotal()
	{
		return total;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	public void setHas_friends(String hasFriends)
	{
		has_friends = hasFriends;
	}

	public void setPerson(ArrayList<Person> person)
	{
		this.person = person;
	}

	public void setTotal(String total)
	{
		this.total = total;
	}

	class Person
	{

		/**
		 * Final back-reference to the object passed in, kept separately from the implicit outer
		 * reference that every inner instance already has.
		 */
		final FindUserFuzzyGson	gson;

		Person(FindUserFuzzyGson gson)
		{
			super();
			this.gson = gson;
		}

		/**
		 * All fields are public strings, each mirrored by a getter and setter below; sex stays a
		 * string rather than a number.
		 */
		public String	city_id;
		public String	email;
		public String	friend_id;
		public String	friend_name;
		public String	head_pic;
		public String	mobile;
		public String	person_sign;
		public String	prov_id;
		public String	QQ;
		public String	sex;
		public String	short_user_id;
		public String	user_name_ch;
		public String	user_name_en;

		public String getCity_id()
		{
			return city_id;
		}

		public String getEmail()
		{
			return email;
		}

		public String getFriend_id()
		{
			return friend_id;
		}

		public String getFriend_name()
		{
			return friend_name;
		}

		public String getHead_pic()
		{
			return head_pic;
		}

		public String getMobile()
		{
			return mobile;
		}

		public String getPerson_sign()
		{
			return person_sign;
		}

		public String getProv_id()
		{
			return prov_id;
		}

		public String getQQ()
		{
			return QQ;
		}

		public String getSex()
		{
			return sex;
		}

		public String getShort_user_id()
		{
			return short_user_id;
		}

		public String getUser_name_ch()
		{
			return user_name_ch;
		}

		public String getUser_name_en()
		{
			return user_name_en;
		}

		public void setCity_id(String cityId)
		{
			city_id = cityId;
		}

		public void setEmail(String email)
		{
			this.email = email;
		}

		public void setFriend_id(String friendId)
		{
			friend_id = friendId;
		}

		public void setFriend_name(String friendName)
		{
			friend_name = friendName;
		}

		public void setHead_pic(String headPic)
		{
			head_pic = headPic;
		}

		public void setMobile(String mobile)
		{
			this.mobile = mobile;
		}

		public void setPerson_sign(String personSign)
		{
			person_sign = personSign;
		}

		public void setProv_id(String provId)
		{
			prov_id = provId;
		}

		public void setQQ(String qq)
		{
			QQ = qq;
		}

		public void setSex(String sex)
		{
			this.sex = sex;
		}

		public void setShort_user_id(String shortUserId)
		{
			short_user_id = shortUserId;
		}

		public void setUser_name_ch(String userNameCh)
		{
			user_name_ch = userNameCh;
		}

		public void setUser_name_en(String userNameEn)
		{
			user_name_en = userNameEn;
		}

	}
}
