/*
 * Holds one user's settings profile as public string fields with no methods. Every field is read
 * or written directly and is null until set.
 */
package com.zenbeza.business.http.pojo;

/**
 * 解析业务层设置的用户信息
 * 
 */
public class SettingsPersonalInfoGson {
	/**
	 * 版本号
	 */
	public String ver;
	public String industry_category;
	public String QQ;
	public String crt_time;
	/**
	 * 星座 
	 */
	public String capricorn;
	public String email;

	public String city_id;

	/**
	 * 性别
	 */
	public String sex;

	/**
	 * 英文名称
	 */
	public String user_name_en;
	/**
	 * 出生
	 */
	public String birthday;

	public String prov_id;

	/**
	 * 个性签名
	 */
	public String person_sign;
	public String chg_time;
	public String user_name_ch;
	public String head_pic;
	public String short_user_id;

	public String reg_type;
	/**
	 * 电话号码
	 */
	public String mobile;
	/**
	 * home_city_id and home_prov_id are separate from city_id and prov_id; nothing here links the
	 * pairs.
	 */
	public String home_city_id;
	public String home_prov_id;
	/**
	 * 用户标识
	 */
	public String user_flag;

	
}
