/*
 * Builds two user requests on the base HTTP layer: a password reset that sends only an email
 * address, and a profile update that copies fields from a login user object. Each method wraps the
 * listener and result class in a response handler. It then fills a map whose "method" entry names
 * the server operation, adds the account key from preferences, and posts it.
 */
package com.drarivia.watch.http.json;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseHttpClient;
import com.drarivia.watch.http.BaseHttpResponseHandler;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.BaseRequestParams;
import com.zenbeza.business.http.pojo.LoginUserGson;

import java.util.HashMap;

/**
 * 用户信息http请求
 */
public class UserInfoHttp extends CommHttp {

	private String UPDATEINFO = "user.updateinfo";

	private String RESETPWDBYEMAIL = "user.resetpasswordbyemail";

	private String USER_ID = "uid";

	private String NICKNAME = "nickname";
	
	private String SEX = "sex";
	
	private String AVATAR = "avatar";
	
	private String PROVID = "provid";
	
	private String CITYID = "cityid";
	
	private String SIGNATURE = "signature";
	
	private String EMAIL = "email";

	/**
	 * 通过邮箱重置密码
	 * @param context
	 * @param responseListenerInterface
	 * @param email
	 * @param clz
	 */
	public void httpPostResetPwdByEmail(Context context, BaseHttpResponseListenerInterface responseListenerInterface,String email, Class<?> clz) {
		BaseHttpResponseHandler responseHandler = new BaseHttpResponseHandler(context, responseListenerInterface, clz);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", RESETPWDBYEMAIL);
		params.put(EMAIL, email);

		// The reset request carries the stored account key, just as the update does.
		BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
		BaseHttpClient.post(requestParams, responseHandler);
	}
	
	/**
	 * 更新用户基础信息
	 * @param context
	 * @param responseListenerInterface
	 * @param user
	 * @param clz
	 */
	public void httpPostUpdateInfo(Context context, BaseHttpResponseListenerInterface responseListenerInterface, LoginUserGson user, Class<?> clz) {
		BaseHttpResponseHandler responseHandler = new BaseHttpResponseHandler(context, responseListenerInterface, clz);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", UPDATEINFO);
		// Each profile field is copied as it stands, so a field the user object holds as null goes
		// into the map as null, which HashMap accepts.
		params.put(USER_ID,user.getUserId());
		params.put(NICKNAME, user.getNickName());
		params.put(SEX, user.getSex());
		// The avatar parameter is filled from the head_pic getter.
		params.put(AVATAR, user.getHead_pic());
		params.put(PROVID, user.getProvId());
		params.put(CITYID, user.getCityId());
		params.put(SIGNATURE,user.getSignature());
		
		BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
		BaseHttpClient.post(requestParams, responseHandler);
	}
}
