/*
 * Fetches a user's friend list page by page and delivers it as one merged FriendDetialGson. Each
 * successful response appends its persons to the first page's result and advances page. When
 * has_friends reports no more, stop is set and the merged result is posted. After that, getUrl
 * returns null, so stop, page, retry and mFriendDetialGson are state shared across repeated
 * requests on one instance. A failure past page 1 is tolerated once before the session stops and
 * reports it.
 */
package com.zenbeza.business.http.session;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.FriendDetialGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.tracer.Tracer;

//获取好友详细信息
public class GetFriendDetailSession extends BaseAdapterSession {

	private static final String USER_ID = "user_id";
	private static final String TYPE = "type";
	private static final String PAGE = "page";
	
	public static String TYPE_FRIEND = "friend";

	private String user_id ;

	private int page = 0;

	FriendDetialGson mFriendDetialGson = null;
	private boolean stop = false;
	private boolean retry = false;

	/**
	 *  
	 * user_id： int	用户id
	 * type: string	friend=获取好友列表；crowd=用户加入的群圈列表
	 * page: int		页数，分页加载所有好友
	 */
	public GetFriendDetailSession(String user_id, int page) {
		super(FriendDetialGson.class);
		this.user_id = user_id;
		this.page = page;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(USER_ID, this.user_id);
		params.put(TYPE, GetFriendDetailSession.TYPE_FRIEND);
		// A negative page is not sent and is reset to 0, so the next success moves it to 1.
		if(page >=0){
			params.put(PAGE, String.valueOf(page));
		}else{
			page = 0;
		}
		return params;
	}

	@Override
	public String getUrl() {
		return stop?null:HostProperties.getHost("GetFriendDetail");
	}

	@Override
	public void onFailure(Throwable error){
		// Example: a failure on page 3 sets retry and returns silently, leaving page at 3. A
		// second failure in a row clears retry, sets stop and reports. Failures on page 0 or 1
		// stop at once. A success in between clears retry.
		if(retry){
			retry = false;
		}else if(page > 1){
			retry = true;
			return;
		}
		stop = true;
		super.onFailure(error);
	};

	@Override
	public void onSuccess(String s) {
		try {
			retry = false;
			Gson gson = new Gson();
			FriendDetialGson result = gson.fromJson(s, FriendDetialGson.class);
			if (result != null && result.error.contentEquals("0")) {
				if(mFriendDetialGson == null){
					mFriendDetialGson = result;
				}else{
					// Later pages are merged into the first page's object, so only the first
					// response's other fields survive.
					mFriendDetialGson.getPerson().addAll(result.getPerson());
				}
				// A non-numeric has_friends makes Integer.valueOf throw, which lands in the catch
				// as a network error.
				if(result.has_friends.length()==0||Integer.valueOf(result.has_friends)<=0){
					stop = true;
					postEvent(mFriendDetialGson);	
				}
				// page advances even after the final page; by then stop is set, so getUrl returns
				// null.
				page++;
				
			} else {
				stop = true;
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
