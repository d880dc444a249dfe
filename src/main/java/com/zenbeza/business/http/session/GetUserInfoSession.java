/*
 * Fetches profile data for one user, choosing sections with type and an optional is_bind, and
 * turns each returned person into a ProfileUpdate event. The body is parsed here as UserInfoGson,
 * and every update is keyed to the session's own user_id, not an id from the response. An error
 * code other than "0", a null parse result or any exception posts a network error instead.
 */
package com.zenbeza.business.http.session;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.event.ProfileUpdate;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.FriendDetialGson;
import com.zenbeza.business.http.pojo.UserInfoGson;
import com.zenbeza.business.http.pojo.UserInfoGson.Person;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.tracer.Tracer;

//获取用户信息 type（person个人，card名片，car车牌，person_pic个人高清头像，card_pic名片高清图片，car_pic车牌高清图片，all所有数据）
public class GetUserInfoSession extends BaseAdapterSession {

	private static final String USER_ID = "user_id";
	private static final String TYPE = "type";
	private static final String IS_BIND = "is_bind";
	
	public static String PERSON = "person";
	public static String CARD = "card";
	public static String CAR = "car";
	public static String PERSON_PIC = "person_pic";
	public static String CARD_PIC = "card_pic";
	public static String CAR_PIC = "car_pic";
	public static String ALL = "all";
	public static String WORK = "work";
	public static String EDUCATION = "education";

	private String user_id;
	private String type;
	private String is_bind;
	/**
	 * 
	 * user_id： int	用户id
	 * type：string	person, work,education
	 *	
	 */
	public GetUserInfoSession(String user_id,String type ,String isBind) {
		super(FriendDetialGson.class);
		this.user_id = user_id;
		this.type = type;
		this.is_bind = isBind;
	}
	
	/**
	 * Returns -1 for null or empty strings. Non-numeric text throws NumberFormatException, which
	 * onSuccess catches.
	 */
	private int strToint(String investStr){
		if(investStr != null && investStr.length()>0)
			return Integer.parseInt(investStr);
		
		return -1;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(USER_ID, this.user_id);
		params.put(TYPE, this.type);
		// is_bind goes through putParamIfNotEmpty, while user_id and type are always put.
		putParamIfNotEmpty(params, IS_BIND, this.is_bind);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetAllKindsOfMsgByUserid");
	}

	@Override
	public void onSuccess(String s) {
		try {
			Gson gson = new Gson();
			UserInfoGson result = gson.fromJson(s, UserInfoGson.class);
			if (result != null && result.getError().contentEquals("0")) {
				// One event is posted per person, so an empty list posts nothing and no error. If
				// a later person fails conversion, the events already posted for earlier persons
				// stay posted.
				for(Person p : result.getPerson()){
					// user_id must be numeric; otherwise parseLong throws and the catch posts a
					// network error.
					ProfileUpdate update = new ProfileUpdate(Long.parseLong(this.user_id));
					update.setCityId(strToint(p.city_id));
					update.setEmail(p.email);
					update.setHeadPic(p.head_pic);
					update.setMobile(p.mobile);
					update.setUserNameEn(p.user_name_en);
					update.setProvId(strToint(p.prov_id));
					update.setQq(p.QQ);
					update.setSex(strToint(p.sex));
					update.setShortUserId(strToint(p.short_user_id));
					update.setPersonSign(p.person_sign);
					update.setVer(strToint(p.ver));
					postEvent(update);
				}
				
				
			} else {

				postNetErrorResult(mRespClazz);
				Tracer.warn("BaseAdapterSession",
						"on success but parse json failed " + s);
			}
		} catch (Exception e) {
			postNetErrorResult(mRespClazz);
			Tracer.logException(e, "BaseAdapterSession:" + getUrl() + "|"
					+ getRequestParams().toString() + "|" + s);
		}
	}

}
