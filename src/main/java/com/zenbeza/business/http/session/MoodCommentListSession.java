/*
 * Fetches the comment list of one mood by sending type and share_id to the GetMoodByid host that
 * GetMoodSession also uses; the type value tells the two requests apart. Parsing is inherited,
 * with MoodCommentGson as the response class.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.MoodCommentGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//获取心情评论列表
public class MoodCommentListSession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String SHAREID = "share_id";

	public static final String TYPE_COMMENT = "comment";

	/**
	 * type
	 * 
	 * type: string mood_id=参数是mood_id，获取心情评论列表
	 * 
	 * share_id： int 要获取评论的心情ID
	 */

	private String shareId;
	private String type;

	public MoodCommentListSession(String type, String share_id) {
		super(MoodCommentGson.class);
		this.type = type;
		this.shareId = share_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(TYPE, this.type);
		// Both values are put as given, with no putParamIfNotEmpty filtering here.
		params.put(SHAREID, this.shareId);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetMoodByid");
	}

}
