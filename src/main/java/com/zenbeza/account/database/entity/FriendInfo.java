/*
 * A serializable value holder for a person entry: a group id, names, type and short id, sex,
 * contact details, head picture, sign, city and province ids, and a Long time. It has only
 * constructors, getters and setters. Its fields and constructor order are the same as FansInfo's,
 * but the two are separate classes, so a change to one is not reflected in the other. GroupId is
 * the only primitive field.
 */
package com.zenbeza.account.database.entity;

import java.io.Serializable;

public class FriendInfo implements Serializable {

	/**
	 * Boxed, so it can be null, as it is after the no-argument constructor.
	 */
	private Long id;
	/**
	 * Primitive long, so it reads 0 rather than null until set.
	 */
	private long GroupId;
	private String Name;
	private Integer Type;
	private Integer ShortId;
	private String NameEn;
	private String NameCh;
	private Integer Sex;
	private String Mobile;
	private String Email;
	private String QQ;
	private String HeadPic;
	private String Sign;
	private Integer City;
	private Integer Province;
	/**
	 * A nullable Long, unlike the Integer-typed numeric fields beside it.
	 */
	private Long Time;

	public FriendInfo() {
	}

	/**
	 * Sets only id, so GroupId is 0 and every other field is null.
	 */
	public FriendInfo(Long id) {
		this.id = id;
	}

	/**
	 * Arguments follow the field declaration order. A null boxed value passed for GroupId throws
	 * NullPointerException on unboxing.
	 */
	public FriendInfo(Long id, long GroupId, String Name, Integer Type,
			Integer ShortId, String NameEn, String NameCh, Integer Sex,
			String Mobile, String Email, String QQ, String HeadPic, String Sign,
			Integer City, Integer Province, Long Time) {
		this.id = id;
		this.GroupId = GroupId;
		this.Name = Name;
		this.Type = Type;
		this.ShortId = ShortId;
		this.NameEn = NameEn;
		this.NameCh = NameCh;
		this.Sex = Sex;
		this.Mobile = Mobile;
		this.Email = Email;
		this.QQ = QQ;
		this.HeadPic = HeadPic;
		this.Sign = Sign;
		this.City = City;
		this.Province = Province;
		this.Time = Time;
	}

	public Integer getCity() {
		return City;
	}

	public String getEmail() {
		return Email;
	}

	public long getGroupId() {
		return GroupId;
	}

	public String getHeadPic() {
		return HeadPic;
	}

	public Long getId() {
		return id;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getName() {
		return Name;
	}

	public String getNameCh() {
		return NameCh;
	}

	public String getNameEn() {
		return NameEn;
	}

	public Integer getProvince() {
		return Province;
	}

	public String getQQ() {
		return QQ;
	}

	public Integer getSex() {
		return Sex;
	}

	public Integer getShortId() {
		return ShortId;
	}

	public String getSign() {
		return Sign;
	}

	public Long getTime() {
		return Time;
	}

	public Integer getType() {
		return Type;
	}

	public void setCity(Integer City) {
		this.City = City;
	}

	public void setEmail(String Email) {
		this.Email = Email;
	}

	public void setGroupId(long GroupId) {
		this.GroupId = GroupId;
	}

	public void setHeadPic(String HeadPic) {
		this.HeadPic = HeadPic;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setMobile(String Mobile) {
		this.Mobile = Mobile;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public void setNameCh(String NameCh) {
		this.NameCh = NameCh;
	}

	public void setNameEn(String NameEn) {
		this.NameEn = NameEn;
	}

	public void setProvince(Integer Province) {
		this.Province = Province;
	}

	public void setQQ(String QQ) {
		this.QQ = QQ;
	}

	public void setSex(Integer Sex) {
		this.Sex = Sex;
	}

	public void setShortId(Integer ShortId) {
		this.ShortId = ShortId;
	}

	public void setSign(String Sign) {
		this.Sign = Sign;
	}

	public void setTime(Long Time) {
		this.Time = Time;
	}

	public void setType(Integer Type) {
		this.Type = Type;
	}

}
