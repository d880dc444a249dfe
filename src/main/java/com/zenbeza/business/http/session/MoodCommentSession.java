/*
 * Posts a comment on a mood to the MoodShare host, the same endpoint MoodIssueMicroblogSession and
 * MoodSupportSession use; the three differ by parameters and response class. Here the request
 * carries sztype, content, type, user id and share id, and the inherited handler parses
 * MoodSaveCommentGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.MoodSaveCommentGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//评论心情
public class MoodCommentSession extends BaseAdapterSession {

	private static final String TYPE = "type";
	private static final String USER_ID = "user_id";
	private static final String SHAREID = "share_id";
	private static final String CONTENT = "content";
	private static final String SZTYPE = "sztype";

	/**
	 * The type value meant for this session; callers still pass it through the constructor.
	 */
	public static final String TYPE_COMMENT = "comment";

	private static final long serialVersionUID = -6863208230986789519L;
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

	public MoodCommentSession(String user_id, String type, String content,
			String sztype, String shareId) {
		super(MoodSaveCommentGson.class);
		this.userId = user_id;
		this.type = type;
		this.content = content;
		this.sztype = sztype;
		this.shareId = shareId;
	}

	@Override
	public RequestParams getRequestParams() {
		// All five values are put directly rather than through putParamIfNotEmpty, so each is
		// passed exactly as the constructor received it.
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
