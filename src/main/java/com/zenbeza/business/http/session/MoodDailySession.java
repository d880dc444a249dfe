/*
 * Requests one week's index for a user from MoodShowDaily, identified by daily_id. type and
 * type_id are fixed, and the user id goes out under the visituser_id key.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.MoodDailyGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//心情达人指数
public class MoodDailySession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String USER_ID = "visituser_id";
	private static final String DAILY_ID = "daily_id";

	/**
	 * This public constant is used as a parameter key, not as a value.
	 */
	public static final String TYPE_ID = "type_id";

	/**
	 * type user_id:int用户ID daily_id:string 获取某个星期的达人指数
	 */

	private String user_id;
	private String daily_id;

	public MoodDailySession(String user_id, String daily_id) {
		super(MoodDailyGson.class);
		this.user_id = user_id;
		this.daily_id = daily_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// Fixed values; only user_id and daily_id vary between instances.
		params.put(TYPE, "viewdaily");
		params.put(TYPE_ID, "0");
		params.put(USER_ID, this.user_id);
		params.put(DAILY_ID, this.daily_id);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("MoodShowDaily");
	}

}
