/*
 * Sends a support action on a mood to the MoodShare host with the same five parameters as
 * MoodCommentSession; only the response class, MoodSupportGson, differs. Parsing and event posting
 * are inherited.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.MoodSupportGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//关注微博
public class MoodSupportSession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String USER_ID = "user_id";
	private static final String SHAREID = "share_id";
	private static final String CONTENT = "content";
	private static final String SZTYPE = "sztype";

	/**
	 * The only type constant declared here, though callers pass type through the constructor.
	 */
	public static final String TYPE_COMMENT = "comment";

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
	private String shareId;

	public MoodSupportSession(String user_id, String type, String content,
			String sztype, String shareId) {
		super(MoodSupportGson.class);
		this.userId = user_id;
		this.type = type;
		this.content = content;
		this.sztype = sztype;
		this.shareId = shareId;
	}

	@Override
	public RequestParams getRequestParams() {
		// Same keys and order as MoodCommentSession, so a caller switching between the two passes
		// the same arguments.
		RequestParams params = new RequestParams();
		params.put(SZTYPE, this.sztype);
		params.put(CONTENT, this.content);
		params.put(TYPE, this.type);
		params.put(USER_ID, this.userId);
		params.put(SHAREID, this.shareId);

		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("MoodShare");
	}

}
