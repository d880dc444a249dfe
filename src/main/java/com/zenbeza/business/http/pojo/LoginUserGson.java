/*
 * Holds the profile returned after a login: ids, session id, contact details, names, signature,
 * avatar, and an error code with sub-errors. Three getters merge two fields instead of returning
 * one. getHead_pic prefers avatar over head_pic, getUser_name_en prefers nickName over
 * user_name_en, and getPerson_sign prefers person_sign over signature. Each of these returns an
 * empty string when both fields are null or empty. Every other accessor reads or writes a single
 * field, and the class implements Serializable so instances can go through Java serialization.
 */
package com.zenbeza.business.http.pojo;

import com.drarivia.watch.http.json.SubErrors;

import java.io.Serializable;
import java.util.List;

/**
 * 处理登录用户返回信息
 * 
 */
public class LoginUserGson  implements Serializable {
	/**
	 * 用户/团体ID
	 */
	private String userId;
	/**
	 * 用户头像
	 */
	private String head_pic;
	/**
	 * Public and also reachable through getAvatar; when non-empty it takes priority over head_pic
	 * in getHead_pic.
	 */
	public String avatar;

	// 优先返回avatar，其次head_pic
	public String getHead_pic() {
		// Starts as an empty string, so the result is never null. For example, avatar null and
		// head_pic "a.png" gives "a.png", and both null gives "".
		String head = "";
		if (avatar != null && avatar.length()>0){
			head = avatar;
		}else if(head_pic != null && head_pic.length()>0){
			head = head_pic;
		}
		return head;
	}

	/**
	 * Only sets head_pic. getHead_pic still returns avatar whenever avatar is non-empty, so this
	 * value may not be read back.
	 */
	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	private String QQ;
	private String chgTime;
	private String cityId;
	private String regType;
	private String mobile;
	private String email;
	private String sex;
	private String error;
	private String short_user_id;
	private String crtTime;
	/**
	 * signature is public and also has accessors; getSignature returns it raw, while
	 * getPerson_sign returns it only when person_sign is empty.
	 */
	public String signature;
	public String user_name;
	private String provId;
	private String sessionId;
	/**
	 * 英文名
	 */
	private String user_name_en;
	private String nickName;
	private String person_sign;
	/**
	 * 中文名
	 */
	private String user_name_ch;
	/**
	 * Stored as given by setSubErrors and null until then.
	 */
	private List<SubErrors> subErrors;
	private String userFlag;

	// 优先返回nickName，其次user_name_en
	public String getUser_name_en() {
		// Example: nickName "Tom" and user_name_en "Thomas" yields "Tom". An empty nickName falls
		// through to "Thomas", and both null gives "".
		String name = "";
		if (nickName != null && nickName.length()>0){
			name = nickName;
		}else if(user_name_en != null && user_name_en.length()>0){
			name = user_name_en;
		}
		return name;
	}

	// 优先返回person_sign，其次signature
	public String getPerson_sign() {
		// A non-empty person_sign hides signature here, e.g. person_sign "hi" and signature "yo"
		// returns "hi".
		String sign = "";
		if (person_sign != null && person_sign.length()>0){
			sign = person_sign;
		}else if(signature != null && signature.length()>0){
			sign = signature;
		}
		return sign;
	}

	public String getChgTime() {
		return chgTime;
	}

	public String getCityId() {
		return cityId;
	}

	public String getCrtTime() {
		return crtTime;
	}

	public String getEmail() {
		return email;
	}

	public String getError() {
		return error;
	}


	public String getMobile() {
		return mobile;
	}

	/**
	 * Returns the raw nickName, unlike getUser_name_en, which also falls back to user_name_en.
	 */
	public String getNickName() {
		return nickName;
	}

	public String getProvId() {
		return provId;
	}

	public String getQQ() {
		return QQ;
	}

	public String getRegType() {
		return regType;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getSex() {
		return sex;
	}

	public String getShort_user_id() {
		return short_user_id;
	}

	public List<SubErrors> getSubErrors() {
		return subErrors;
	}

	public String getUserFlag() {
		return userFlag;
	}

	public String getUserId() {
		return userId;
	}
	public String getUser_name(){
		return user_name;
	}

	public void setChgTime(String chgTime) {
		this.chgTime = chgTime;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public void setCrtTime(String crtTime) {
		this.crtTime = crtTime;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setProvId(String provId) {
		this.provId = provId;
	}

	/**
	 * Parameter qQ is assigned without this., since it differs in case from the field QQ.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
	}

	public void setRegType(String regType) {
		this.regType = regType;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setShort_user_id(String short_user_id) {
		this.short_user_id = short_user_id;
	}

	public void setSubErrors(List<SubErrors> subErrors) {
		this.subErrors = subErrors;
	}

	public void setUserFlag(String userFlag) {
		this.userFlag = userFlag;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public void setUser_name(String username){
		this.user_name = username;
	} 
	public String getUser_name_ch() {
		return user_name_ch;
	}

	public void setUser_name_ch(String user_name_ch) {
		this.user_name_ch = user_name_ch;
	}

	/**
	 * getUser_name_en returns nickName instead whenever nickName is non-empty, so the stored value
	 * may not read back.
	 */
	public void setUser_name_en(String user_name_en) {
		this.user_name_en = user_name_en;
	}

	/**
	 * getPerson_sign returns this value only when it is non-empty; otherwise it falls back to
	 * signature.
	 */
	public void setPerson_sign(String person_sign) {
		this.person_sign = person_sign;
	}
	public void setSignature(String signature){
		this.signature = signature;
	}
	
	public String getSignature(){
		return signature;
	}

		
}
