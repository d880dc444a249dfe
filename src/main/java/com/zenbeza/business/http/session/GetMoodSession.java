/*
 * Fetches a page of moods for a user, filtered by type, and posts a GetMoodGson tagged with the
 * requested page and type so listeners can tell which list and page it belongs to. Unparseable
 * bodies still post a result, with error "-1000". Only exceptions post a network error.
 */
package com.zenbeza.business.http.session;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GetMoodGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.tracer.Tracer;

//获取多个心情
public class GetMoodSession extends BaseAdapterSession {

	private static final String USER_ID = "user_id";
	private static final String TYPE = "type";
	private static final String PAGE = "page";

	public static final String TYPE_COMMENT = "comment";
	public static final String TYPE_ALL = "share_all";
	public static final String TYPE_BYPERSON = "share_person";
	
	/**
	 * type
	 * 
	 * user_id： int			用户id
	 * type: string			mood_follower=获取我关注的用户的心情；share_person=获取自己发表的心情
	 * page:	int			页码,分页显示数据的时候有用到
	 */

	private String userId;
	private String type;
	private String page;

	public GetMoodSession(String userId, String type, String page) {
		super(GetMoodGson.class);
		this.userId = userId;
		this.type = type;
		this.page = page;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(USER_ID, this.userId);
		params.put(TYPE, this.type);
		// A null or empty page is left out of the request; onSuccess then reports it as page 1.
		if(page!=null&&page.length()>0)
			params.put(PAGE, this.page);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetMoodByid");
	}

	@Override
	public void onSuccess(String s) {
		try {
			Gson gson = new Gson();
			GetMoodGson result = gson.fromJson(s, GetMoodGson.class);
			// Gson returns null for an empty body. Rather than drop the event, a placeholder with
			// error "-1000" is posted.
			if (result == null){
				result = new GetMoodGson();
				result.setError("-1000");
				Tracer.warn("GetMoodSession",
						"on success but parse json failed " + s);
			}
			// Integer.valueOf on a non-numeric page, e.g. "2a", throws and ends in
			// postNetErrorResult instead of posting the result.
			if(page!=null&&page.length()>0)
				result.setPage(Integer.valueOf(page));
			else 
				result.setPage(1);
			
			result.setType(type);
			postEvent(result);
		} catch (Exception e) {
			postNetErrorResult(mRespClazz);
			Tracer.logException(e, "BaseAdapterSession:" + getUrl() + "|"
					+ getRequestParams().toString() + "|" + s);
		}
	}

}
