/*
 * Resolves server addresses by key. A value fetched from the network and saved in the private
 * "HostProperties" SharedPreferences file takes precedence. The bundled hosts.properties resource,
 * loaded once when the class initializes, is the fallback. The static context set by the
 * constructor enables the preference lookup, so until an instance exists getHost reads only the
 * resource file. persistentUserIP writes addresses under the same keys that getHost reads, and
 * clearPreferences removes them again.
 */
package com.zenbeza.business.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenbeza.business.http.pojo.UserIPGson;
import com.zenbeza.tracer.Tracer;

import java.io.IOException;
import java.util.Properties;

public class HostProperties {
	
	/**
	 * These keys serve both as property names in hosts.properties and as preference keys; within
	 * this class only persistentUserIP writes them to preferences.
	 */
	public static final String LAUNCHER_NEWS_URL = "LauncherNewsUrl";
	public static final String LAUNCHER_LOCATION_URL = "LauncherLocationUrl";
	
	public static final String LOGIN = "Login";
	public static final String Portrait = "Portrait";
	public static final String MOOD = "Mood";
	public static final String MOODSHAREPORT = "MoodSharePort";
	public static final String MOODSHARE = "MoodShare";
	public static final String MOODSHOWDAILY = "MoodShowDaily";
	public static final String MOODSHAREURL = "MoodShareUrl";
	public static final String MOODSHAREUPBEFORE = "MoodShareUpBefore";
	public static final String SETTINGSPSWCHANGE = "SettingsPswChange";
	public static final String SETTINGSPERSONAL = "settingsPersonal";
	public static final String SETTINGSUPDATEPERSONAL  = "settingsUpdatePersonal";
	public static final String SETTINGSFEEDBACK = "settingsFeedback";
	public static final String SEARCH_FUZZY = "SearchFuzzy";
	public static final String SEARCH_EXACT = "SearchExact";
	public static final String GET_GROUP = "GetGroup";
	public static final String GET_CROWD = "GetCrow";
	public static final String MODIFY_CROWD = "ModifyCrow";
	public static final String GET_FANS = "QueryFans";
	public static final String GET_USER_DETIAL = "GetAllKindsOfMsgByUserid";
	public static final String GETPHOTOORGROUPBYID = "GetPhotoOrGroupById";
	public static final String MODIFY_FRIEND = "ModifyFriends";
	public static final String GETGPS = "GetGps";
	public static final String GET_IMAGE_URL_HEAD = "GetImageUrlHead";
	public static final String GET_MOOD_BY_ID = "GetMoodByid";
	public static final String GET_USER_IP = "GetUserIP";
	public static final String	IS_DEBUG="IsDeBug";
	
	/*Tracker*/
	public static final String GEN_SHORT_ID = "GenerateShortId";
	public static final String EQUIPMENT = "Equipment";
	public static final String	DEVICE_CARE = "deviceCare";
	
	public static final String	GET_DEVICE_CURLOCATION = "getDeviceCurLocation";
	public static final String	UPDATE_DEVICE_INFO = "updateDeviceInfo";
	public static final String	DEL_DEVICE = "delDevice";
	public static final String  OLD_CAR_NUMBER = "OldCarNumber";
	
	public final static String REPORT_HOST ="ReportHost";
	public final static String REGISTER="UserRegister";
	public final static String SIPX_REPORT_ADDRESS  = "SipX_report";
	public final static String SIP_SERVER_ADDRESS = "SIP_SERVER";
	public final static String SOCKET_SERVER_ADDRESS = "SOCKET_SERVER";
	
	public final static String	SOFTPHONE_REGISTER="Register";
	public final static String	SOFTPHONE_MOBILE_ACTIVATE="MobileActivate";
	public final static String	SOFTPHONE_CHECK_MOBILE="CheckMobile";
	public final static String	GET_FRIEND_DETIAL="GetFriendDetail";
	public final static String	SOFTPHONE_GETLATEST="GetLatest";
	public final static String	SOFTPHONE_STATISTICS = "Statistics";
	public final static String	SOFTPHONE_GETLATEST_DOMAIN = "GetLatest_domain";
	public final static String	SOFTPHONE_STATISTICS_DOMAIN = "Statistics_domain";
	
	public final static String	GETVERIFICATIONCODEBYMOBILE="GetVerificationCodeByMobile";
	public final static String	GETVERIFICATIONCODEBYEMAIL="GetVerificationCodeByEmail";
	public final static String	TRACKER_REGISTER_SETPWD="TrackerUserRegisterSetPwd";
	public final static String	ACTIVATE_MOBILE="ActivateCodeByMobile";
	public final static String	ACTIVATE_EMAIL="ActivateCodeByEmail";
	public final static String	TRACKER_CHECKVCODE="TrackerVCode";
	public final static String	TRACKER_FREEDBACK = "TrackerFreeBack";
	public final static String	TRACKER_REBOUND_MOBILE = "TrackerReBoundMobile";
	public final static String	TRACKER_RESET_PASSWORD = "TrackerResetPassword";
	public final static String	TRACKER_FORGETPASSWORD_EMAIL = "TrackerForgetpasswordEamil";
	public final static String	TRACKER_UPDATE_USERINFO = "TrackerUpdateUserInfo";
	public final static String	TRACKER_MODIFY_PASSWORD = "TrackerModifyPassword";
	public final static String	TRACKER_ACTIVATE_MOBILE = "TrackerActivateCodeByMobile";
	public final static String	TRACKER_ACTIVATE_EMAIL = "TrackerActivateCodeByEamil";
	
	public final static String CHAT_HOST="chat.server.host";
	public final static String	CHAT_PORT="chat.server.port";
	
	public final static String	CHAT_FILE_HOST="chat.file.host";
	public final static String	CHAT_FILE_PORT="chat.file.port";
	
	public final static String CHAT_PULL = "PullMessage";
	public final static String BATCH_UPON = "batch_upon";
	public final static String UPON = "upon";
	public final static String UPDATE_VERSION_VALUE = "UpdateVersionValue";
	public final static String LOGIN_TRACKER = "LoginTracker";
	/**
	 * Filled by the static initializer; if the resource cannot be read it stays empty, and getHost
	 * then returns "" for any key with no saved preference.
	 */
	private static final Properties mProperties = new Properties();
	
	/**
	 * Example: after persistentUserIP has run and an instance exists, getHost(REPORT_HOST) returns
	 * the saved ".../cgi-bin/accordServer" URL. Otherwise it returns the hosts.properties value,
	 * or "" if the key is absent. An empty saved string is treated like a missing one and falls
	 * through to the file.
	 */
	public static String getHost(String index) {
		String useful;
		
		if(mContext!=null) {
			useful = HostProperties.loadPreference(SHAREDPREFERENS_NAME, index);
			if (useful!=null&&!useful.equals("")) { //获取到了数据
				Tracer.debug("cyTest", "++++ 现在用的是网络获取到的UserIP 啊啊啊啊 啊啊啊啊 啊啊 +++++");
				return useful;
			} 
		}
		Tracer.debug("cyTest", "++++ 现在用的是配置文件里面的IP 啊啊啊啊 啊啊啊啊 啊啊 +++++");
		useful = mProperties.getProperty(index,"");
		return useful;
	}
	
	/**
	 * The context goes into a static field shared by all instances, so each construction replaces
	 * the context used by every later lookup.
	 */
	public HostProperties(Context context){
		mContext = context;
	}
	
	public static HostProperties mHostProperties = null;

	/**
	 * Creates one shared instance on first use; the context of the first call is the one kept, and
	 * later arguments are ignored.
	 */
	public static HostProperties getInstance(Context context) {
		if(mHostProperties == null) {
			mHostProperties = new HostProperties(context);
		}
		
		return mHostProperties;
	}
	
	/**
	 * Reads only the bundled file, never the preferences, and returns null when the key is missing
	 * because no default is given; loadIsDebug reads the saved "isDebug" preference instead.
	 */
	public static String getIsDebug() {
		return mProperties.getProperty(IS_DEBUG);
	}

	private static Context mContext = null;
	
	static {
		try {
			// Loaded from the classpath at class initialization, before any context exists; an
			// IOException is only logged.
			mProperties.load(HostProperties.class
					.getResourceAsStream("/assets/hosts.properties"));
		} catch (IOException e) {
			Tracer.warn("HostProperties",
					"HostProperties load property failed");
		}
	}

	public static final String SHAREDPREFERENS_NAME="HostProperties";
	/**
	 * Returns "" when the key is absent, and a null or empty file name falls back to the app's
	 * package name. Needs mContext set, which getHost checks before calling.
	 */
	private static String loadPreference(String preferName, String name) {
		String packageName = preferName;
		if (packageName == null || packageName.equals("")) {
			packageName = mContext.getPackageName();
		}
		SharedPreferences mPreferences = mContext.getSharedPreferences(
				packageName, Context.MODE_PRIVATE);
		if (mPreferences != null) {
			return mPreferences.getString(name, "");
		} else {
			return null;
		}
	}
	
	/**
	 * commit() writes synchronously, so the value is stored before the method returns; like
	 * loadPreference, this needs mContext non-null.
	 */
	private void persistentPreference(String preferName, String name, String value) {
		String packageName = preferName;
		if (packageName == null || packageName.equals("")) {
			packageName = mContext.getPackageName();
		}
		SharedPreferences mpPreferences = mContext.getSharedPreferences(
				packageName, Context.MODE_PRIVATE);
		// 获取编辑对象
		SharedPreferences.Editor editor = mpPreferences.edit();
		editor.putString(name, value);
		editor.commit();
	}
	
	//把抓取到的ip存放到储存里面
	public void persistentUserIP(UserIPGson http){
		persistentPreference(SHAREDPREFERENS_NAME,REPORT_HOST,"http://"+http.webs+"/cgi-bin/accordServer");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_REGISTER,"http://"+http.webs+"/cgi-bin/Login");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_MOBILE_ACTIVATE,"http://"+http.webs+"/cgi-bin/CheckUserStatus");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_CHECK_MOBILE,"http://"+http.webs+"/cgi-bin/CheckUserStatus");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_GETLATEST,"http://"+http.webs+"/version/getLatest");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_STATISTICS,"http://"+http.webs+"/cgi-bin/statistics");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_GETLATEST_DOMAIN,"http://"+http.webs+"/version/getLatest");
		persistentPreference(SHAREDPREFERENS_NAME,SOFTPHONE_STATISTICS_DOMAIN,"http://"+http.webs+"/cgi-bin/accordServer");
		persistentPreference(SHAREDPREFERENS_NAME,SIPX_REPORT_ADDRESS,"http://"+http.webs+"/uploadlog.php");
		// The SIP address is stored exactly as received.
		persistentPreference(SHAREDPREFERENS_NAME,SIP_SERVER_ADDRESS,http.sips);
		// Keeps only the part of pushs before the first colon, so "example.com:9000" becomes
		// "example.com". With no colon, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException, and the keys written above stay committed.
		persistentPreference(SHAREDPREFERENS_NAME,SOCKET_SERVER_ADDRESS,http.pushs.substring(0, http.pushs.indexOf(":")));
	}
	
	
	/**
	 * Stored under the plain key "time" in the same file as the host keys, so clearPreferences
	 * erases it too.
	 */
	public void persistentGetUserIPTime(String value){
		persistentPreference(SHAREDPREFERENS_NAME,"time",value);
	}
	
	
	public void persistentIsDebug(String value){
		persistentPreference(SHAREDPREFERENS_NAME,"isDebug",value);
	}
	
	/**
	 * Returns "" if no time has been saved yet.
	 */
	public String loadGetUserIPTime(){
		return loadPreference(SHAREDPREFERENS_NAME,"time");
	}
	public String loadIsDebug(){
		return loadPreference(SHAREDPREFERENS_NAME,"isDebug");
	}
	/**
	 * 清空项目中存的东西
	 * */
	public void clearPreferences() {
		// Clears the whole preferences file, including "time" and "isDebug", so afterwards getHost
		// falls back to hosts.properties for every key.
		mContext.getSharedPreferences(SHAREDPREFERENS_NAME,  Context.MODE_PRIVATE).edit().clear().commit();
	}
}
