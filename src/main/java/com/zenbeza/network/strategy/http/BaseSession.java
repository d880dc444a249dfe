/*
 * Base for request sessions. A session is itself the loopj response handler, so one object
 * supplies the URL and params through RequestSource and also receives the response.
 */
package com.zenbeza.network.strategy.http;

import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.Serializable;

public abstract class BaseSession extends AsyncHttpResponseHandler implements RequestSource, Serializable{

	private static final long serialVersionUID = -4603686282777547036L;

	/**
	 * Returns this, since the session handles its own response.
	 */
	public AsyncHttpResponseHandler getResponseHandler() {
		return this;
	}

	public static String NWT_ERROR = "-1000";

	public String getTag() {
		return this.toString();
	}
}
