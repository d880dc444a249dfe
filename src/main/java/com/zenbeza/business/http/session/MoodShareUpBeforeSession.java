/*
 * Reports a share for one mood to MoodShareUpBefore, sending the share id and user id with type
 * fixed to "mood". The inherited handler parses GeneralReturnGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GeneralReturnGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//分享数量
public class MoodShareUpBeforeSession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String USER_ID = "user_id";
	private static final String SHARE_ID = "share_id";


	/**
	 * 心情微博分享
	 * 
	 * type String 分享方式 mood_id=参数是mood_id 分享位置微博，
	 * 
	 * type：weibo=参数是content与sztype分享微博，type：share=分享心情达人指数给用户们
	 * 
	 * user_id， int 用户ID
	 * 
	 * share_id int 被评论的心情ID
	 */

	private String userId;
	private String shareId;

	public MoodShareUpBeforeSession(String user_id, String shareId) {
		super(GeneralReturnGson.class);
		this.userId = user_id;
		this.shareId = shareId;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(SHARE_ID, this.shareId);
		// type is not a constructor argument, so every instance sends "mood".
		params.put(TYPE, "mood");
		params.put(USER_ID, this.userId);


		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("MoodShareUpBefore");
	}
}
