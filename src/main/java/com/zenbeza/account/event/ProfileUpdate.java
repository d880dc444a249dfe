/*
 * Gathers the profile attributes for one update. Every field is a boxed type and stays null until
 * its setter runs. The class offers setters only; each stores its argument as given.
 */
package com.zenbeza.account.event;

/**
 * 用于更新多个资料属性数据
 */
public final class ProfileUpdate {

	private Long userId;
	private String nickName;
	private Integer userFlag;
	
	private Integer provId;
	private Integer cityId;
	
	private String address;
	
	private String mobile;
	private String QQ;
	private String email;

	private String personSign;
	private Integer regType;
	
	private Integer status;

	private String headPic;
	private Integer sex;
	/**
	 * An Integer here, whereas LoginAccountInfo's short user id is set from a long.
	 */
	private Integer shortUserId;
	private Integer ver;


	public ProfileUpdate() {
	}

	/**
	 * The user id can only be given through this constructor; there is no setter for it.
	 */
	public ProfileUpdate(Long userId) {
		this.userId = userId;
	}

	/**状态
	 * @param status
	 */
	public final void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 昵称
	 * 
	 * @param nickName
	 */
	public final void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * 省ID
	 * 
	 * @param provId
	 */
	public final void setProvId(Integer provId) {
		this.provId = provId;
	}

	/**
	 * 电子邮件
	 * 
	 * @param email
	 */
	public final void setEmail(String email) {
		this.email = email;
	}

	/**
	 * 市级ID
	 * 
	 * @param cityId
	 */
	public final void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	/**
	 * 用户签名
	 * 
	 * @param personSign
	 */
	public final void setPersonSign(String personSign) {
		this.personSign = personSign;
	}

	/**用户标志
	 * @param userFlag
	 */
	public final void setUserFlag(Integer userFlag) {
		this.userFlag = userFlag;
	}

	/**
	 * 移动电话号码
	 * 
	 * @param mobile
	 */
	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**注册类型
	 * @param regType
	 */
	public final void setRegType(Integer regType) {
		this.regType = regType;
	}

	/**QQ号码
	 * @param qq
	 */
	public final void setQq(String qq) {
		// Stores into the field named QQ.
		QQ = qq;
	}

	/**联系地址
	 * @param address
	 */
	public final void setAddress(String address) {
		this.address = address;
	}

	/** The English user name is the nickname. */
	public final void setUserNameEn(String userNameEn) {
		// Writes the same field as setNickName, so whichever of the two runs last decides the
		// nickname.
		this.nickName = userNameEn;
	}

	public final void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public final void setSex(Integer sex) {
		this.sex = sex;
	}

	public final void setShortUserId(Integer shortUserId) {
		this.shortUserId = shortUserId;
	}

	public final void setVer(Integer ver) {
		this.ver = ver;
	}
	
	

}
