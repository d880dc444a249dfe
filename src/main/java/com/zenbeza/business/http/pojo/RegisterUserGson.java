/*
 * Holds registration result fields as public strings: group and user ids, contact details,
 * password, names and error code. Only error and user_id have getters and setters, so every other
 * field is read or written directly. groups and users are plain strings, not lists.
 */
package com.zenbeza.business.http.pojo;

/**
 * 处理注册用户返回信息
 * 
 */
public class RegisterUserGson {
	public String group_type;
	/**
	 * 用户号码
	 */
	public String mobile;
	/**
	 * 邮箱地址
	 */
	public String email;
	/**
	 * 错误代码
	 */
	public String error;
	/**
	 * 短ID
	 */
	public String user_short_id;
	public String reg_type;
	
	public String qq;

	/**
	 * 组ID
	 */
	public String group_id;
	/**
	 * 用户/团体ID
	 */
	public String user_id;
	/**
	 * 密码
	 */
	public String password;
	/**
	 * 组名称
	 */
	public String group_name;
	/**
	 * 用户名称
	 */
	public String user_name;

	/**
	 * 组镶嵌
	 */
	public String groups;
	/**
	 * 成员镶嵌
	 */
	public String users;

	public String getError() {
		return error;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

}
