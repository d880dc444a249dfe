/*
 * Holds an error string, a count kept as text and a list of Person records. Person is an inner
 * class, so each one must be built from an existing FindUserExactGson, as in outer.new
 * Person(outer). It keeps that object in its gson field as well as in its implicit outer
 * reference. Both classes implement Serializable, so serializing one Person also writes the
 * enclosing object and its whole person list.
 */
package com.zenbeza.business.http.pojo;

import java.util.ArrayList;

public class FindUserExactGson implements java.io.Serializable
{

	private String		error;

	/**
	 * Count of matches kept as text; nothing here checks it against the size of person.
	 */
	private String		num;

	/**
	 * Starts as an empty list, so getPerson returns non-null until setPerson is given null.
	 */
	ArrayList<Person>	person	= new ArrayList<Person>();

	public String getError()
	{
		return error;
	}

	public String getNum()
	{
		return num;
	}

	public ArrayList<Person> getPerson()
	{
		return person;
	}

	public void setError(String error)
	{
		this.error = error;
	}

	public void setNum(String num)
	{
		this.num = num;
	}

	public void setPerson(ArrayList<Person> person)
	{
		this.person = person;
	}

	/**
	 * Each field is public and also has a getter and setter; every value is a string, including
	 * the times, the ids and sex.
	 */
	public class Person implements java.io.Serializable
	{

		public String	city_id;
		public String	chg_time;
		public String	crt_time;
		public String	email;
		public String	head_pic;
		public String	mobile;
		public String	person_sign;
		public String	prov_id;
		public String	QQ;
		public String	reg_type;
		public String	sex;
		public String	short_user_id;
		public String	user_id;
		public String	user_name_ch;
		public String	user_name_en;
		public String	ver;
		/**
		 * Points back to the object passed to the constructor; it is final, so it cannot be
		 * changed to refer to another result object.
		 */
		final FindUserExactGson gson;
		
		public Person(FindUserExactGson gson) {
			super();
			this.gson = gson;
		}

		public String getChg_time()
		{
			return chg_time;
		}

		public String getCity_id()
		{
			return city_id;
		}

		public String getCrt_time()
		{
			return crt_time;
		}

		public String getEmail()
		{
			return email;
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

		public String getReg_type()
		{
			return reg_type;
		}

		public String getSex()
		{
			return sex;
		}

		public String getShort_user_id()
		{
			return short_user_id;
		}

		public String getUser_id()
		{
			return user_id;
		}

		public String getUser_name_ch()
		{
			return user_name_ch;
		}

		public String getUser_name_en()
		{
			return user_name_en;
		}

		public String getVer()
		{
			return ver;
		}

		public void setChg_time(String chgTime)
		{
			chg_time = chgTime;
		}

		public void setCity_id(String cityId)
		{
			city_id = cityId;
		}

		public void setCrt_time(String crtTime)
		{
			crt_time = crtTime;
		}

		public void setEmail(String email)
		{
			this.email = email;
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

		public void setReg_type(String regType)
		{
			reg_type = regType;
		}

		public void setSex(String sex)
		{
			this.sex = sex;
		}

		public void setShort_user_id(String shortUserId)
		{
			short_user_id = shortUserId;
		}

		public void setUser_id(String userId)
		{
			user_id = userId;
		}

		public void setUser_name_ch(String userNameCh)
		{
			user_name_ch = userNameCh;
		}

		public void setUser_name_en(String userNameEn)
		{
			user_name_en = userNameEn;
		}

		public void setVer(String ver)
		{
			this.ver = ver;
		}

	}
}
