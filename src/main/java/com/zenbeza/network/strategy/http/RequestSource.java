/*
 * Contract a session must meet for a request: the URL, and the parameters to send with it.
 */
package com.zenbeza.network.strategy.http;

import com.loopj.android.http.RequestParams;

public interface RequestSource {
	public String getUrl();

	public RequestParams getRequestParams();
}
