/*
 * Sends one group create, delete, rename, member or admin change, chosen by the action constants,
 * and posts the parsed ModifyCrowdGson stamped with the crowd id and action. The two constructors
 * fill different subsets of fields, and getRequestParams passes every field through
 * putParamIfNotEmpty, so fields a constructor leaves null go through the same path. The raw
 * response goes through onSuccessBefore before parsing, and onSuccessAfter afterwards, which also
 * receives null results.
 */
package com.zenbeza.business.http.session;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.ModifyCrowdGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.tracer.Tracer;

//修改群、群成员信息
public class ModifyCrowdSession extends BaseAdapterSession {

	private static final String ACTION = "action";
	private static final String USER_ID = "user_id";
	private static final String CROWD_ID = "crowd_id";
	private static final String FRIEND_ID = "friend_id";
	private static final String REMARK = "remark";
	private static final String FRIEND_NAME = "friend_name";
	private static final String CROWD_NAME = "crowd_name";
	private static final String AUTO_ID = "auto_id";

	// add = 新建群,del=删除群
	// update = 修改群名
	// add_user =添加群成员
	// del_user = 删除群成员
	// update_friend
	// add_admin =添加管理员，
	// del_admin=删除管理员
	public static final String ACTION_CREATE = "add";
	public static final String ACTION_DROP = "del";
	public static final String ACTION_UPDATE = "update";

	public static final String ACTION_ADD_USER = "add_user";
	public static final String ACTION_DEL_USER = "del_user";
	public static final String ACTION_UPDATE_USER = "update_friend";

	public static final String ACTION_ADD_ADMIN = "add_admin";
	public static final String ACTION_DEL_ADMIN = "del_admin";

	private String action;
	private String userId;
	private String crowdId;
	private String friendId;
	private String remark;
	private String friendName;
	private String autoId;
	private String crowdName;

	/**
	 * 修改群组信息 action= 操作的类型 user_id = 当前用户id crowd_id = 群组ID friend_id=
	 * 新添加的好友ID(自己的ID),size(10000,10002 ...) remark= 用户remark,size（10000 10001
	 * ...） 说明： 第一个代表第一个用户id，第二个代表第二个用户id,依次类推 如String userRemark="1",friendId = 2
	 * remark="提莫"； new ModifyCrowdSession(action, user_id, crowd_id, friend_id,
	 * friend_name, remark, crowd_name): use in add_user,del_user, update_friend
	 */
	public ModifyCrowdSession(String action, String user_id, String crowd_id,
			String friend_id, String friend_name, String remark, String crowd_name) {
		// Used for member actions; autoId stays null here.
		super(ModifyCrowdGson.class);
		this.action = action;
		this.userId = user_id;
		this.crowdId = crowd_id;
		this.friendId = friend_id;
		this.friendName = friend_name;
		this.remark = remark;
		this.crowdName = crowd_name;
	}

	/*
	 * new ModifyCrowdSession(action, user_id, crowd_id, auto_id): use in add, drop
	 */
	public ModifyCrowdSession(String action, String user_id, String crowd_id,
			String auto_id) {
		// Used for group create or drop; friendId, remark, friendName and crowdName stay null
		// here.
		super(ModifyCrowdGson.class);
		this.action = action;
		this.userId = user_id;
		this.crowdId = crowd_id;
		this.autoId = auto_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// Every field uses putParamIfNotEmpty, so either constructor's unset fields can share this
		// one builder.
		putParamIfNotEmpty(params, ACTION, this.action);
		putParamIfNotEmpty(params, USER_ID, this.userId);
		putParamIfNotEmpty(params, CROWD_ID, this.crowdId);
		putParamIfNotEmpty(params, FRIEND_ID, this.friendId);
		putParamIfNotEmpty(params, REMARK, this.remark);
		putParamIfNotEmpty(params, FRIEND_NAME, this.friendName);
		putParamIfNotEmpty(params, CROWD_NAME, this.crowdName);
		putParamIfNotEmpty(params, AUTO_ID, this.autoId);
		return params;

	}

	@Override
	public String getUrl() {

		return HostProperties.getHost("ModifyCrow");
	}

	@Override
	public void onSuccess(String s) {
		try {
			s = onSuccessBefore(s);
			Gson gson = new Gson();
			// Parses with mRespClazz rather than a literal class. The cast assumes it is
			// ModifyCrowdGson, the class both constructors pass to super.
			ModifyCrowdGson result = (ModifyCrowdGson) gson.fromJson(s, mRespClazz);
			// Any non-null result is posted whatever its error code. crowdId and action are copied
			// on so listeners can match it to this request.
			if (result != null) {
				result.setCrowdId(crowdId);
				result.setAction(action);

				postEvent(result);

			} else {

				postNetErrorResult(mRespClazz);
				Tracer.warn("BaseAdapterSession",
						"on success but parse json failed " + s);
			}
			// Runs for null results too, after the network error was posted.
			onSuccessAfter(result);
		} catch (Exception e) {
			// Exceptions from any step above end here, including onSuccessAfter. If postEvent
			// already ran, this error is posted after the result.
			postNetErrorResult(mRespClazz);
			Tracer.logException(e, "BaseAdapterSession:" + getUrl() + "|"
					+ getRequestParams().toString() + "|" + s);
		}
	}

}
