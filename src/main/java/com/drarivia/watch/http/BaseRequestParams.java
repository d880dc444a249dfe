/*
 * Builds signed request parameters: each constructor adds the session, a GMT timestamp, the app
 * key, locale and server version to the caller's pairs, then signs them. The sign is the
 * upper-case SHA-1 hex of the string from getPrimarySign, which sorts key+value pieces and wraps
 * them in the app secret, so the same pairs always give the same sign. The caller's map may be
 * changed, since the session is written into it before signing.
 */
package com.drarivia.watch.http;

import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class BaseRequestParams extends RequestParams {

	public final static String METHORD = "method";
	public final static String TIMESTAMP = "timestamp";
	public final static String APP_KEY = "app_key";
	public final static String SESSIONID = "session";
	public final static String SIGN = "sign";
	public final static String LOCALE = "locale";
	public final static String APP_SECRET = "appSecret";
	public final static String UID = "uid";
	public final static String SERVER_VERSION = "v";

	public static final String APP_SECRET＿VALUE = "YOUR_APP_SECRET";// 秘钥
	public static final String APP_KEY_VALUE="YOUR_APP_KEY";
	public static final String SERVER_VERSION_VALUE="2.0.0";
	
	/**
	 * The session is added only when the stored login extra is non-empty, so a request without a
	 * login is signed without it.
	 */
	@SuppressWarnings("unchecked")

	public BaseRequestParams(Map<String,String> params) {
		String timestamp = createTimeStamp();
		if(LoginAccountInfo.getExtra()!=null&&LoginAccountInfo.getExtra().length()>0){
			params.put(BaseRequestParams.SESSIONID, LoginAccountInfo.getExtra());
		}
		put(TIMESTAMP, timestamp);
		// Signing runs before the generated pairs are put, but getPrimarySign adds timestamp,
		// app_key, locale and v itself, so the sign covers every pair sent except sign.
		String primaryString = getPrimarySign(params, timestamp);
		String SHASignValue = getSHASignValue(primaryString);
		put(SIGN, SHASignValue);
		put(APP_KEY, APP_KEY_VALUE);
		put(LOCALE, Locale.getDefault().toString());
		put(SERVER_VERSION, SERVER_VERSION_VALUE);
		// Caller pairs are put last, so a key equal to a generated name replaces the generated
		// value.
		for (String key : params.keySet()) {
			String value = params.get(key);
			put(key, value);
		}
	}

	public BaseRequestParams(HashMap<String,String> params,String json) {
		String timestamp = createTimeStamp();
		// Unlike the first constructor, the session is always set, to the json argument, even when
		// it is null or empty.
		params.put(BaseRequestParams.SESSIONID, json);
		put(TIMESTAMP, timestamp);
		String primaryString = getPrimarySign(params, timestamp);
		String SHASignValue = getSHASignValue(primaryString);
		put(SIGN, SHASignValue);
		put(APP_KEY, APP_KEY_VALUE);
		put(LOCALE, Locale.getDefault().toString());
		put(SERVER_VERSION, SERVER_VERSION_VALUE);
		for (String key : params.keySet()) {
			String value = params.get(key);
			put(key, value);
		}
	}

	/**
	 * Returns null for a null or empty array; otherwise two lower-case hex digits per byte, e.g.
	 * {0x0A, 0xFF} gives "0aff".
	 */
	public static String bytesToHexString(byte[] src) {
		StringBuilder stringBuilder = new StringBuilder("");
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			// Masking with 0xFF turns a negative byte such as -1 into 255, so toHexString prints
			// "ff" and not a sign-extended int.
			int v = src[i] & 0xFF;
			String hv = Integer.toHexString(v);
			if (hv.length() < 2) {
				stringBuilder.append(0);
			}
			stringBuilder.append(hv);
		}
		return stringBuilder.toString();
	}

	/**
	 * Example with params {uid=7}, timestamp T, app key K, locale en_US: pieces uid7, v2.0.0,
	 * timestampT, app_keyK, localeen_US sort to app_keyK, localeen_US, timestampT, uid7, v2.0.0,
	 * and are joined with the secret before and after.
	 */
	public static String getPrimarySign(Map<String, String> params,
			String timestamp) {

		StringBuilder primaryString = new StringBuilder();
		primaryString.append(APP_SECRET＿VALUE);
		List<String> list = new ArrayList<String>();
		for (String key : params.keySet()) {
			String value = params.get(key);
			value = key + value;
			list.add(value);
		}

		String temp = SERVER_VERSION + SERVER_VERSION_VALUE;
		list.add(temp);
		temp = TIMESTAMP + timestamp;
		list.add(temp);
		temp = APP_KEY+APP_KEY_VALUE;
		list.add(temp);
		temp = LOCALE
				+ Locale.getDefault().toString();
		list.add(temp);

		// Sorting uses case-sensitive String order, so the result does not depend on the map's
		// iteration order.
		Collections.sort(list);
		for (String string : list) {
			primaryString.append(string);
		}
		primaryString.append(APP_SECRET＿VALUE);
		return primaryString.toString();
	}

	/**
	 * Same scheme as getPrimarySign, but only the params, timestamp and app key are signed; locale
	 * and version are left out.
	 */
	public static String getUploadDataPrimarySign(HashMap<String, String> params,
			String timestamp) {
		StringBuilder primaryString = new StringBuilder();
		primaryString.append(APP_SECRET＿VALUE);
		List<String> list = new ArrayList<String>();
		for (String key : params.keySet()) {
			String value = params.get(key);
			value = key + value;
			list.add(value);
		}
		String temp = TIMESTAMP + timestamp;
		list.add(temp);
		temp = APP_KEY+APP_KEY_VALUE;
		list.add(temp);
		Collections.sort(list);
		for (String string : list) {
			primaryString.append(string);
		}
		primaryString.append(APP_SECRET＿VALUE);
		return primaryString.toString();
	}

	// 是要SHA1签名
	public static String getSHASignValue(String value) {
		// Stays null if SHA-1 is unavailable; otherwise the 20-byte digest becomes 40 upper-case
		// hex digits.
		String sign = null;
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-1");
			// getBytes uses the platform default charset to turn the string into bytes.
			byte[] result = messageDigest.digest(value.getBytes());
			sign = bytesToHexString(result).toUpperCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return sign;
	}

	public String createTimeStamp() {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Formatted in GMT with a 24-hour clock, so the value does not depend on the device's time
		// zone.
		sDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
		String date = sDateFormat.format(new java.util.Date());
		return date;
	}
}
