/*
 * Builds the form parameters for a personal-info update request and takes its URL from the host
 * table. The reply is parsed as GeneralReturnGson through the base session. User id, type
 * "person", action "update", the signature and the English name are always put. Each optional
 * field is added only when it is non-null and non-empty.
 */
package com.zenbeza.business.http.session;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GeneralReturnGson;
import com.zenbeza.business.http.pojo.SettingsPersonalInfoGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class SettingsUpdatePersonalInfoSession extends BaseAdapterSession{
	
	public static final String ACTION = "action";
	public static final String TYPE = "type";
	public static final String USER_ID = "user_id";
	public static final String PERSON_SIGN = "person_sign";
	public static final String USERNAME_CH = "user_name_ch";
	public static final String USERNAME_EN = "user_name_en";
	public static final String SEX = "sex";
	public static final String BIRTHDAY = "birthday";
	public static final String CITY_ID = "city_id";
	public static final String HEADPIC = "head_pic";
	public static final String PROV_ID = "prov_id";
	public static final String HOME_CITY_ID = "home_city_id";
	public static final String HOME_PROV_ID = "home_prov_id";
	
	private String userId;
	private SettingsPersonalInfoGson mUpdateInfo;
	
	@SuppressWarnings("unused")
	private Activity mContext;
	
	public SettingsUpdatePersonalInfoSession(Activity context, String userId, SettingsPersonalInfoGson updateInfo){
		super(GeneralReturnGson.class);
		this.userId = userId;
		mUpdateInfo = updateInfo;
		mContext = context;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(USER_ID, userId);
		params.put(TYPE, "person");
		params.put(ACTION, "update");
		// updateInfo must be non-null, or this first field read throws. These two fields are put
		// without the emptiness checks used for the fields below.
		params.put(PERSON_SIGN, mUpdateInfo.person_sign);
		params.put(USERNAME_EN, mUpdateInfo.user_name_en);
		// Null or empty values are left out, so no key is put for a blank field; for example sex
		// "" adds nothing to the params.
		if(mUpdateInfo.sex != null && !mUpdateInfo.sex.equals("")){
			params.put(SEX, mUpdateInfo.sex);
		}
		// Checks length instead of equals(""), but the effect is the same: a null or empty
		// birthday is skipped.
		if(mUpdateInfo.birthday != null && mUpdateInfo.birthday.length() > 0){
			params.put(BIRTHDAY, mUpdateInfo.birthday);
		}
		if(mUpdateInfo.city_id != null && !mUpdateInfo.city_id.equals("")){
			params.put(CITY_ID, mUpdateInfo.city_id);
		}
		if(mUpdateInfo.prov_id != null && !mUpdateInfo.prov_id.equals("")){
			params.put(PROV_ID, mUpdateInfo.prov_id);
		}
		if(mUpdateInfo.home_city_id != null && !mUpdateInfo.home_city_id.equals("")){
			params.put(HOME_CITY_ID, mUpdateInfo.home_city_id);
		}
		if(mUpdateInfo.home_prov_id != null && !mUpdateInfo.home_prov_id.equals("")){
			params.put(HOME_PROV_ID, mUpdateInfo.home_prov_id);
		}
		if(mUpdateInfo.head_pic != null && !mUpdateInfo.head_pic.equals("")){
			params.put(HEADPIC, mUpdateInfo.head_pic);
		}
		
		return params;
	}

	@Override
	public String getUrl() {
		// The URL is looked up by key in HostProperties rather than built here.
		return HostProperties.getHost("settingsUpdatePersonal");
	}

}
