/*
 * Holds a user-information record made of an error string and five lists (cars, cards, car
 * pictures, person pictures and persons), each element type declared as an inner class of this
 * one. Every leaf value is a String, so times, ids, flags and numbers stay as text and any parsing
 * is left to callers. The outer class and every inner class except Person reach their data through
 * getters and setters that only read or assign a field, while Person exposes public fields
 * directly. No field is initialised, so anything not set reads as null.
 */
package com.zenbeza.business.http.pojo;

public class UserInfoGson {
	private String error;
	private java.util.ArrayList<Car> car;
	private java.util.ArrayList<Card> card;
	/**
	 * Named card_pic but typed as a list of Car_pic, the inner class with vec_id and vec_pic_id,
	 * and its getter and setter keep that same pairing, so the card list and this list hold
	 * different element types.
	 */
	private java.util.ArrayList<Car_pic> card_pic;
	private java.util.ArrayList<Person_pic> person_pic;
	private java.util.ArrayList<Person> person;
	/**
	 * Each list getter returns the stored list itself, not a copy, so changes a caller makes to it
	 * show up in this object; it returns null until the matching setter has run.
	 */
	public java.util.ArrayList<Car> getCar()
	{
		return car;
	}
	
	public void setCar(java.util.ArrayList<Car> car)
	{
		this.car = car;
	}
	
	public java.util.ArrayList<Card> getCard()
	{
		return card;
	}
	
	public void setCard(java.util.ArrayList<Card> card)
	{
		this.card = card;
	}
	
	public java.util.ArrayList<Car_pic> getCard_pic()
	{
		return card_pic;
	}
	
	public void setCard_pic(java.util.ArrayList<Car_pic> card_pic)
	{
		this.card_pic = card_pic;
	}
	
	public String getError()
	{
		return error;
	}
	
	public void setError(String error)
	{
		this.error = error;
	}
	
	public java.util.ArrayList<Person> getPerson()
	{
		return person;
	}
	
	public void setPerson(java.util.ArrayList<Person> person)
	{
		this.person = person;
	}
	
	public java.util.ArrayList<Person_pic> getPerson_pic()
	{
		return person_pic;
	}
	
	public void setPerson_pic(java.util.ArrayList<Person_pic> person_pic)
	{
		this.person_pic = person_pic;
	}
	
	/**
	 * One vehicle record; it shares the field name vec_id with Car_pic and vec_card_no with Card.
	 * As a package-private, non-static inner class, each instance holds a reference to an
	 * enclosing UserInfoGson, so code in this package must create it as outer.new Car().
	 */
	class Car {
		private String chg_time;
		private String crt_time;
		private String user_id;
		private String vec_brand;
		private String vec_card_no;
		private String vec_color;
		private String vec_id;
		private String vec_level;
		private String vec_model;
		private String vec_motor;
		private String vec_no;
		private String vec_output;
		public String getChg_time()
		{
			return chg_time;
		}
		
		public void setChg_time(String chg_time)
		{
			this.chg_time = chg_time;
		}
		
		public String getCrt_time()
		{
			return crt_time;
		}
		
		public void setCrt_time(String crt_time)
		{
			this.crt_time = crt_time;
		}
		
		public String getUser_id()
		{
			return user_id;
		}
		
		public void setUser_id(String user_id)
		{
			this.user_id = user_id;
		}
		
		public String getVec_brand()
		{
			return vec_brand;
		}
		
		public void setVec_brand(String vec_brand)
		{
			this.vec_brand = vec_brand;
		}
		
		public String getVec_card_no()
		{
			return vec_card_no;
		}
		
		public void setVec_card_no(String vec_card_no)
		{
			this.vec_card_no = vec_card_no;
		}
		
		public String getVec_color()
		{
			return vec_color;
		}
		
		public void setVec_color(String vec_color)
		{
			this.vec_color = vec_color;
		}
		
		public String getVec_id()
		{
			return vec_id;
		}
		
		public void setVec_id(String vec_id)
		{
			this.vec_id = vec_id;
		}
		
		public String getVec_level()
		{
			return vec_level;
		}
		
		public void setVec_level(String vec_level)
		{
			this.vec_level = vec_level;
		}
		
		public String getVec_model()
		{
			return vec_model;
		}
		
		public void setVec_model(String vec_model)
		{
			this.vec_model = vec_model;
		}
		
		public String getVec_motor()
		{
			return vec_motor;
		}
		
		public void setVec_motor(String vec_motor)
		{
			this.vec_motor = vec_motor;
		}
		
		public String getVec_no()
		{
			return vec_no;
		}
		
		public void setVec_no(String vec_no)
		{
			this.vec_no = vec_no;
		}
		
		public String getVec_output()
		{
			return vec_output;
		}
		
		public void setVec_output(String vec_output)
		{
			this.vec_output = vec_output;
		}
	}
	
	/**
	 * One vehicle picture record that keeps a pic_url and two file names, file_name and
	 * sys_file_name, side by side. It is package-private like Car, so code outside this package
	 * cannot name the type even though the public getCard_pic returns a list of it.
	 */
	class Car_pic {
		private String chg_time;
		private String crt_time;
		private String file_name;
		private String pic_url;
		private String sys_file_name;
		private String vec_id;
		private String vec_pic_id;
		public String getChg_time()
		{
			return chg_time;
		}
		
		public void setChg_time(String chg_time)
		{
			this.chg_time = chg_time;
		}
		
		public String getCrt_time()
		{
			return crt_time;
		}
		
		public void setCrt_time(String crt_time)
		{
			this.crt_time = crt_time;
		}
		
		public String getFile_name()
		{
			return file_name;
		}
		
		public void setFile_name(String file_name)
		{
			this.file_name = file_name;
		}
		
		public String getPic_url()
		{
			return pic_url;
		}
		
		public void setPic_url(String pic_url)
		{
			this.pic_url = pic_url;
		}
		
		public String getSys_file_name()
		{
			return sys_file_name;
		}
		
		public void setSys_file_name(String sys_file_name)
		{
			this.sys_file_name = sys_file_name;
		}
		
		public String getVec_id()
		{
			return vec_id;
		}
		
		public void setVec_id(String vec_id)
		{
			this.vec_id = vec_id;
		}
		
		public String getVec_pic_id()
		{
			return vec_pic_id;
		}
		
		public void setVec_pic_id(String vec_pic_id)
		{
			this.vec_pic_id = vec_pic_id;
		}
	}
	
	/**
	 * A card record that is public, unlike Car, so other packages can name it; as a non-static
	 * inner class, a new instance still needs an enclosing UserInfoGson. flag is stored as a
	 * string, and no allowed values are checked here.
	 */
	public class Card {
		private String buy_addr;
		private String buy_time;
		private String buy_way;
		private String chg_time;
		private String crt_time;
		private String flag;
		private String vec_card_id;
		private String vec_card_no;
		public String getBuy_addr()
		{
			return buy_addr;
		}
		
		public void setBuy_addr(String buy_addr)
		{
			this.buy_addr = buy_addr;
		}
		
		public String getBuy_time()
		{
			return buy_time;
		}
		
		public void setBuy_time(String buy_time)
		{
			this.buy_time = buy_time;
		}
		
		public String getBuy_way()
		{
			return buy_way;
		}
		
		public void setBuy_way(String buy_way)
		{
			this.buy_way = buy_way;
		}
		
		public String getChg_time()
		{
			return chg_time;
		}
		
		public void setChg_time(String chg_time)
		{
			this.chg_time = chg_time;
		}
		
		public String getCrt_time()
		{
			return crt_time;
		}
		
		public void setCrt_time(String crt_time)
		{
			this.crt_time = crt_time;
		}
		
		public String getFlag()
		{
			return flag;
		}
		
		public void setFlag(String flag)
		{
			this.flag = flag;
		}
		
		public String getVec_card_id()
		{
			return vec_card_id;
		}
		
		public void setVec_card_id(String vec_card_id)
		{
			this.vec_card_id = vec_card_id;
		}
		
		public String getVec_card_no()
		{
			return vec_card_no;
		}
		
		public void setVec_card_no(String vec_card_no)
		{
			this.vec_card_no = vec_card_no;
		}
	}
	
	/**
	 * Person keeps its profile values in public fields with no accessors, so callers read and
	 * write them directly and nothing here checks or normalises what they hold.
	 */
	public class Person {
		public String birthday;
		public String capricorn;
		public String chg_time;
		public String city_id;
		public String crt_time;
		public String email;
		public String head_pic;
		public String home_city_id;
		public String home_prov_id;
		public String industry_category;
		public String mobile;
		public String person_sign;
		public String prov_id;
		public String QQ;
		public String reg_type;
		public String sex;
		public String short_user_id;
		public String user_flag;
		public String user_name_ch;
		public String user_name_en;
		public String ver;
		
	}
	/**
	 * A person picture record carrying user_id, user_pic_id and a textual pic_type; it is
	 * package-private, so only this package can name it.
	 */
	class Person_pic {
		private String chg_time;
		private String crt_time;
		private String file_name;
		private String pic_type;
		private String pic_url;
		private String user_id;
		private String user_pic_id;
		public String getChg_time()
		{
			return chg_time;
		}
		
		public void setChg_time(String chg_time)
		{
			this.chg_time = chg_time;
		}
		
		public String getCrt_time()
		{
			return crt_time;
		}
		
		public void setCrt_time(String crt_time)
		{
			this.crt_time = crt_time;
		}
		
		public String getFile_name()
		{
			return file_name;
		}
		
		public void setFile_name(String file_name)
		{
			this.file_name = file_name;
		}
		
		public String getPic_type()
		{
			return pic_type;
		}
		
		public void setPic_type(String pic_type)
		{
			this.pic_type = pic_type;
		}
		
		public String getPic_url()
		{
			return pic_url;
		}
		
		public void setPic_url(String pic_url)
		{
			this.pic_url = pic_url;
		}
		
		public String getUser_id()
		{
			return user_id;
		}
		
		public void setUser_id(String user_id)
		{
			this.user_id = user_id;
		}
		
		public String getUser_pic_id()
		{
			return user_pic_id;
		}
		
		public void setUser_pic_id(String user_pic_id)
		{
			this.user_pic_id = user_pic_id;
		}
	}
}
