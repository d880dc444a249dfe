/*
 * Requests a user's photo groups from the GetPhotoOrGroupById host, which PhotoDetailSession and
 * PhotoPicSession also use, with the reply parsed as PhotoGroupAllGson. Only user_id and type are
 * sent, each through putParamIfNotEmpty on a fresh RequestParams, and no photo id is included.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.PhotoGroupAllGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class PhotoGroupAllSession extends BaseAdapterSession {
	private static final long serialVersionUID = -7062238426367313310L;
	private static final String USER_ID = "user_id";
	public static String TYPE = "type";
	public static String PHOTO_GROUP_ALL = "photo_group_all";
	private String user_id;
	private String type;

	public PhotoGroupAllSession(String user_id, String type) {
		super(PhotoGroupAllGson.class);
		this.user_id = user_id;
		this.type = type;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// A new RequestParams is used here, not the base class's params, so nothing from the base
		// is carried along.
		putParamIfNotEmpty(params, USER_ID, user_id);
		putParamIfNotEmpty(params, TYPE, type);
		return params;
	}

	@Override
	public String getTag() {
		return "PhotoGroupAllSession-";
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetPhotoOrGroupById");
	}

}
