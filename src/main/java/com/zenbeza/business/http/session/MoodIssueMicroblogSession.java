/*
 * Publishes a post through the MoodShare host with content, a url, a mark, a target sztype and a
 * type such as TYPE_SHARE. Response handling is inherited, with MoodIssueMicroblogGson as the
 * response class. Unlike the other MoodShare sessions, it sends no share_id.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.MoodIssueMicroblogGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//发布微博
public class MoodIssueMicroblogSession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String USER_ID = "user_id";
	private static final String CONTENT = "content";
	private static final String URL = "url";
	private static final String MARK = "mark";
	private static final String SZTYPE = "sztype";

	public static final String TYPE_SHARE = "share";

	/**
	 * 心情微博分享
	 * 
	 * type String 分享方式 mood_id=参数是mood_id 分享位置微博，
	 * 
	 * type：weibo=参数是content与sztype分享微博，type：share=分享心情达人指数给用户们
	 * 
	 * user_id， int 用户ID
	 * 
	 * share_id int 要转发的心情ID
	 * 
	 * content String 分享的内容
	 * 
	 * sztype String sina_weibo,weixin_pyq-微信朋友圈,weixin_py-微信好友
	 * 
	 * filename:string mood_id=参数是mood_id 分享位置微博的filename,type：share=分享心情达人指数给用户们的图片
	 * 
	 * title:string mood_id=参数是mood_id 分享位置微博的title,type：share=分享心情达人指数给用户们的文字
	 */

	private String userId;
	private String type;
	private String content;
	private String sztype;
	private String url;
	private String mark;

	public MoodIssueMicroblogSession(String user_id, String type,
			String content, String sztype, String url, String mark) {
		super(MoodIssueMicroblogGson.class);
		this.userId = user_id;
		this.type = type;
		this.content = content;
		this.sztype = sztype;
		this.url = url;
		this.mark = mark;
	}

	@Override
	public RequestParams getRequestParams() {
		// All six values are put directly in this order, with no putParamIfNotEmpty filtering at
		// this level.
		RequestParams params = new RequestParams();
		params.put(SZTYPE, this.sztype);
		params.put(CONTENT, this.content);
		params.put(TYPE, this.type);
		params.put(USER_ID, this.userId);
		params.put(URL, this.url);
		params.put(MARK, this.mark);
		
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("MoodShare");
	}

	
}
