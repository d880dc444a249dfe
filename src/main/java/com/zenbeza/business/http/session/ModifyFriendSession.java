/*
 * Adds, deletes or updates a friend, selected by type (ADD, DEL, UPDATE), optionally with a group
 * id. Every field goes through putParamIfNotEmpty. Response handling is inherited, with
 * ModifyFriendGson as the response class.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.ModifyFriendGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

//修改好友信息
public class ModifyFriendSession extends BaseAdapterSession {

	private static final String MODIFYFRIEND_USRID = "user_id";
	private static final String MODIFYFRIEND_FRIENDID = "friend_id";
	private static final String MODIFYFRIEND_FRIENDNAME = "friend_name";
	private static final String MODIFYFRIEND_TYPE = "type";
	private static final String MODIFYFRIEND_GROUPID = "group_id";

	public static String ADD = "add";
	public static String DEL = "del";
	public static String UPDATE = "update";

	private String user_id;
	private String friend_id;
	private String friend_name;
	private String type;
	private String group_id;

	// type string 修改类型add=添加,del=删除,update=修改
	public ModifyFriendSession(String user_id, String friend_id,
			String friend_name, String type_add, String group_id) {
		super(ModifyFriendGson.class);
		this.user_id = user_id;
		this.friend_id = friend_id;
		this.friend_name = friend_name;
		// type_add holds whichever of the three type values the caller passes, not only ADD.
		this.type = type_add;
		this.group_id = group_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		putParamIfNotEmpty(params, MODIFYFRIEND_USRID, this.user_id);
		putParamIfNotEmpty(params, MODIFYFRIEND_FRIENDID, this.friend_id);
		putParamIfNotEmpty(params, MODIFYFRIEND_FRIENDNAME, this.friend_name);
		putParamIfNotEmpty(params, MODIFYFRIEND_TYPE, this.type);
		putParamIfNotEmpty(params, MODIFYFRIEND_GROUPID, this.group_id);
		return params;
	}

	@Override
	public String getTag() {
		// Every instance returns the same tag, "ModifyFriendSession-update", whatever its type, so
		// all friend changes share one tag.
		return "ModifyFriendSession-" + UPDATE;
	}

	@Override
	public String getUrl() {

		return HostProperties.getHost("ModifyFriends");
	}
}
