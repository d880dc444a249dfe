/*
 * Requests a picture entry from the GetPhotoOrGroupById host and parses the reply as PhotoPicGson.
 * The request starts from an empty RequestParams, and user_id and type go through
 * putParamIfNotEmpty. photo_id is added the same way, but only when it is not null. Its tag and
 * URL match PhotoDetailSession's, and only the response class differs.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.PhotoPicGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class PhotoPicSession extends BaseAdapterSession {
	private static final long serialVersionUID = -7062238426367313310L;
	private static final String USER_ID = "user_id";
	public static String TYPE = "type";
	public static String PHOTO_ID = "photo_id";
	public static String PHOTO_PIC = "photo_pic";
	private String user_id;
	private String type;
	private String photo_id;

	public PhotoPicSession(String user_id, String type, String photo_id) {
		super(PhotoPicGson.class);
		this.user_id = user_id;
		this.type = type;
		this.photo_id = photo_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		putParamIfNotEmpty(params, USER_ID, user_id);
		putParamIfNotEmpty(params, TYPE, type);
		// A null photo_id never reaches the helper, so no photo_id entry is offered for it.
		if (photo_id != null) {
			putParamIfNotEmpty(params, PHOTO_ID, photo_id);
		}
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
