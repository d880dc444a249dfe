/*
 * Sends the string q as the only parameter to the SearchExact host and types the reply as
 * FindUserExactGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.FindUserExactGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class FindUserExactSession extends BaseAdapterSession {
	private static String TAG_Q = "q";

	private String q;

	public FindUserExactSession(String q) {
		super(FindUserExactGson.class);
		this.q = q;
	}

	@Override
	public String getUrl() {

		return HostProperties.getHost("SearchExact");
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(TAG_Q, q);
		return params;
	}

}
