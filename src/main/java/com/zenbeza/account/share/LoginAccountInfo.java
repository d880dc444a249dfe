/*
 * Keeps the logged-in account's details in static fields, so the whole process shares one copy and
 * every instance sees the same values. load asks AccountCache to restore a saved account using the
 * context from AccountContextHolder. The static setters then change fields one at a time,
 * isLoggedIn tests the id, and reset puts the fields back to their unset values. Parceling writes
 * and reads only a subset of the fields, in one fixed order. Reading a parcel overwrites the
 * shared state instead of filling a separate object.
 */
package com.zenbeza.account.share;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.zenbeza.account.controller.AccountCache;
import com.zenbeza.account.controller.AccountContextHolder;

public class LoginAccountInfo implements Parcelable {
    /**
     * Starts at -1, so isLoggedIn returns false until a login or load sets an id.
     */
    private static long userId = -1L;
    private static String userAccount = "";
    private static String password = "";
    /**
     * Int and long fields use -1 as "unset", and string fields use the empty string; reset
     * restores these values.
     */
    private static int loginType = -1;
    private static long loginTime = -1L;
    private static String nickname = "";
    private static String avatarUrl = "";
    private static String sessionToken = "";
    
    private static String mobile = "";//电话号码
    private static int gender = -1;//性别
    private static int level = -1;//等级
    private static int status = -1;//用户状态
    private static String city = "";//所在城市
    private static int accountType = -1;//账号类型
    private static long createTime = -1L;//注册时间
    private static long updateTime = -1L;//更新时间
    /**
     * Unlike the other int fields, flag and gps start at 0, and latitude and longitude at 0.0.
     * reset returns them to 0, so 0 rather than -1 is their unset value.
     */
    private static int flag = 0;
    private static double latitude = 0.0;//纬度
    private static double longitude = 0.0;//经度
    private static String signature = "";//个性签名
    private static String extra = "";//额外信息
    /**
     * Creator that Android uses to rebuild instances from a parcel. It calls the Parcel
     * constructor, which writes straight into the static fields.
     */
    public static final Parcelable.Creator<LoginAccountInfo> CREATOR = new LoginAccountInfoCreator();
    private static boolean reservedFlag = false;

    /**
     * reset clears this field and the ones below it up to address. They are neither written to nor
     * read from a parcel, so they do not travel with a parceled instance.
     */
    private static String userNameEn = "";
    private static String userNameCh = "";
    private static long shortUserId = -1L;
    private static String qq = "";
    private static String email = "";
    private static int provId = -1;
    private static int cityId = -1;
    private static int regType = -1;
    private static int gps = 0;
    private static String address = "";

    /** Restores the saved account; needs AccountContextHolder's context. */
    public static void load() {
        // A null context means the holder has none yet. The restore is then skipped with no error,
        // and the fields keep their current values.
        Context context = AccountContextHolder.getAppContext();
        if (context != null) {
            AccountCache.restoreLoginAccount(context);
        }
    }

    /** Names the per-account database. */
    public static String getAccount() {
        // Delegates to getUserIdString, so the returned name changes whenever setUserId, load or
        // reset changes the id.
        return getUserIdString();
    }

    public static String getUserNameEn() {
        return userNameEn;
    }

    public static void setUserNameEn(String userNameEn) {
        LoginAccountInfo.userNameEn = userNameEn;
    }

    public static String getUserNameCh() {
        return userNameCh;
    }

    public static void setUserNameCh(String userNameCh) {
        LoginAccountInfo.userNameCh = userNameCh;
    }

    public static long getShortUserId() {
        return shortUserId;
    }

    public static void setShortUserId(long shortUserId) {
        LoginAccountInfo.shortUserId = shortUserId;
    }

    public static String getQQ() {
        return qq;
    }

    public static void setQQ(String qq) {
        LoginAccountInfo.qq = qq;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        LoginAccountInfo.email = email;
    }

    public static int getProvId() {
        return provId;
    }

    public static void setProvId(int provId) {
        LoginAccountInfo.provId = provId;
    }

    public static int getCityId() {
        return cityId;
    }

    public static void setCityId(int cityId) {
        LoginAccountInfo.cityId = cityId;
    }

    public static int getRegType() {
        return regType;
    }

    public static void setRegType(int regType) {
        LoginAccountInfo.regType = regType;
    }

    public static int getGps() {
        return gps;
    }

    public static void setGps(int gps) {
        LoginAccountInfo.gps = gps;
    }

    public static String getAddress() {
        return address;
    }

    public static void setAddress(String address) {
        LoginAccountInfo.address = address;
    }

    public static String getSignature() {
        return signature;
    }

    public static void setSignature(String signature) {
        LoginAccountInfo.signature = signature;
    }

    public static double getLongitude() {
        return longitude;
    }

    public static void setLongitude(double longitude) {
        LoginAccountInfo.longitude = longitude;
    }

    public static double getLatitude() {
        return latitude;
    }

    public static void setLatitude(double latitude) {
        LoginAccountInfo.latitude = latitude;
    }

    /**
     * The int is boxed on return. This getter and the others that return Integer or Long wrap
     * primitive fields, so they never return null.
     */
    public static Integer getFlag() {
        return flag;
    }

    public static void setFlag(int flag) {
        LoginAccountInfo.flag = flag;
    }

    public static String getMobile() {
        return mobile;
    }

    public static void setMobile(String mobile) {
        LoginAccountInfo.mobile = mobile;
    }

    public static Integer getGender() {
        return gender;
    }

    public static void setGender(int gender) {
        LoginAccountInfo.gender = gender;
    }

    public static Integer getLevel() {
        return level;
    }

    public static void setLevel(int level) {
        LoginAccountInfo.level = level;
    }

    public static Integer getStatus() {
        return status;
    }

    public static void setStatus(int status) {
        LoginAccountInfo.status = status;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        LoginAccountInfo.city = city;
    }

    public static Integer getAccountType() {
        return accountType;
    }

    public static void setAccountType(int accountType) {
        LoginAccountInfo.accountType = accountType;
    }

    public static Long getCreateTime() {
        return createTime;
    }

    public static void setCreateTime(long createTime) {
        LoginAccountInfo.createTime = createTime;
    }

    public static Long getUpdateTime() {
        return updateTime;
    }

    public static void setUpdateTime(long updateTime) {
        LoginAccountInfo.updateTime = updateTime;
    }

    public static Long getUserId() {
        return userId;
    }

    /**
     * String form of the id: for example, 12345 becomes "12345", and the unset value -1 becomes
     * "-1".
     */
    public static String getUserIdString() {
        return String.valueOf(userId);
    }

    public static void setUserId(long userId) {
        LoginAccountInfo.userId = userId;
    }

    public static String getUserAccount() {
        return userAccount;
    }

    public static void setUserAccount(String userAccount) {
        LoginAccountInfo.userAccount = userAccount;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        LoginAccountInfo.password = password;
    }

    public static Integer getLoginType() {
        return loginType;
    }

    public static void setLoginType(int loginType) {
        LoginAccountInfo.loginType = loginType;
    }

    public static Long getLoginTime() {
        return loginTime;
    }

    public static void setLoginTime(long loginTime) {
        LoginAccountInfo.loginTime = loginTime;
    }

    public static String getNickname() {
        return nickname;
    }

    public static void setNickname(String nickname) {
        LoginAccountInfo.nickname = nickname;
    }

    public static String getAvatarUrl() {
        return avatarUrl;
    }

    public static void setAvatarUrl(String avatarUrl) {
        LoginAccountInfo.avatarUrl = avatarUrl;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static void setSessionToken(String sessionToken) {
        LoginAccountInfo.sessionToken = sessionToken;
    }

    public static boolean isLoggedIn(){
        // Only strictly positive ids count as logged in. Both the unset -1 and an id of 0 report
        // false.
        if(getUserId()>0){
            return true;
        }
        return false;
    }

    /**
     * Holds no data of its own, because any instance reads and writes the static fields.
     */
    public LoginAccountInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, one typed read per field. Adding, removing
     * or reordering a field on one side without the other misreads every later value. Because the
     * targets are static, unparceling replaces the current process-wide account.
     */
    public LoginAccountInfo(Parcel in) {
        userId = in.readLong();
        userAccount = in.readString();
        password = in.readString();
        loginType = in.readInt();
        loginTime = in.readLong();
        nickname = in.readString();
        avatarUrl = in.readString();
        sessionToken = in.readString();
        mobile = in.readString();
        gender = in.readInt();
        level = in.readInt();
        status = in.readInt();
        city = in.readString();
        accountType = in.readInt();
        createTime = in.readLong();
        updateTime = in.readLong();
        flag = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        signature = in.readString();
        extra = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only primitives and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the current static values rather than per-instance state, so every instance
        // produces the same parcel at a given moment.
        dest.writeLong(userId);
        dest.writeString(userAccount);
        dest.writeString(password);
        dest.writeInt(loginType);
        dest.writeLong(loginTime);
        dest.writeString(nickname);
        dest.writeString(avatarUrl);
        dest.writeString(sessionToken);
        dest.writeString(mobile);
        dest.writeInt(gender);
        dest.writeInt(level);
        dest.writeInt(status);
        dest.writeString(city);
        dest.writeInt(accountType);
        dest.writeLong(createTime);
        dest.writeLong(updateTime);
        dest.writeInt(flag);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(signature);
        dest.writeString(extra);
    }
    
    /**
     * Returns the shared state to its unset values; userId becomes -1, so isLoggedIn reports
     * false afterwards.
     */
    public static void reset() {
    	userId = -1;
		userAccount = "";
		password ="";
		loginType = -1;
		loginTime = -1;
		nickname = "";
		avatarUrl = "";
		sessionToken = "";
		
		mobile = "";
		gender = -1;
		level = -1;
		status = -1;
		city = "";
		accountType = -1;
		createTime = -1;
		updateTime = -1;
		flag = 0;
		latitude = 0;
		longitude = 0;
		signature = "";
		extra = "";
		// The fields left out of the parcel are cleared here as well, so their values from the
		// previous account are dropped along with the parceled ones.
		userNameEn = "";
		userNameCh = "";
		shortUserId = -1;
		qq = "";
		email = "";
		provId = -1;
		cityId = -1;
		regType = -1;
		gps = 0;
		address = "";
	}

	/**
	 * Starts as the empty string, returns to it on reset, and is the last value written to and
	 * read from a parcel.
	 */
	public static String getExtra() {
		return extra;
	}

	public static void setExtra(String extra) {
		LoginAccountInfo.extra = extra;
	}

}
