/*
 * Requests a photo or photo group by id from the GetPhotoOrGroupById host, with the reply parsed
 * as PhotoDetailGson. user_id and type always go through putParamIfNotEmpty on a fresh
 * RequestParams. photo_id is offered to that helper only when it is not null, so a caller can pass
 * null to leave it out.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.PhotoDetailGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class PhotoDetailSession extends BaseAdapterSession {
	private static final long serialVersionUID = -7062238426367313310L;
	private static final String USER_ID = "user_id";
	public static String TYPE = "type";
	public static String PHOTO_ID = "photo_id";
	public static String PHOTO_GROUP_ALL = "photo_group_all";
	public static String PHOTO_DETAIL = "photo_detail";
	private String user_id;
	private String type;
	private String photo_id;

	public PhotoDetailSession(String user_id, String type, String photo_id) {
		super(PhotoDetailGson.class);
		this.user_id = user_id;
		this.type = type;
		this.photo_id = photo_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		putParamIfNotEmpty(params, USER_ID, user_id);
		putParamIfNotEmpty(params, TYPE, type);
		// A null photo_id skips the helper entirely, while a non-null value is still subject to
		// whatever check the helper makes.
		if (photo_id != null) {
			putParamIfNotEmpty(params, PHOTO_ID, photo_id);
		}
		return params;
	}

	@Override
	public String getTag() {
		// The same tag string that PhotoGroupAllSession and PhotoPicSession return.
		return "PhotoGroupAllSession-";
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetPhotoOrGroupById");
	}

}
