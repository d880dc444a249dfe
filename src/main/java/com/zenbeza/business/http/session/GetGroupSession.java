/*
 * Requests the groups of one user, with the response handled by inherited code as GetGroupGson.
 * Besides user_id, each params build adds a value from SerialNumberGenerator under the "ununsed"
 * key.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GetGroupGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.util.SerialNumberGenerator;

//获取群信息
public class GetGroupSession extends BaseAdapterSession {

	private static final String GETGROUP_USRID = "user_id";
	private static final String UNUSED = "ununsed";
	private String user_id;

	// user_id:		int	用户id
	// ununsed:	使用不到
	public GetGroupSession(String user_id) {
		super(GetGroupGson.class);
		this.user_id = user_id;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(GETGROUP_USRID, user_id);
		// nextSerialNumber is called afresh on every getRequestParams call, not once per session.
		params.put(UNUSED, SerialNumberGenerator.nextSerialNumber());
		return params;
	}

	@Override
	public String getUrl() {

		return HostProperties.getHost("GetGroup");
	}

}
