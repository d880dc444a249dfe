/*
 * Turns each reply of an HTTP session into an event on the default EventBus. onSuccess passes the
 * body through the onSuccessBefore hook, parses it with Gson into the class given at construction,
 * posts it and only then calls onSuccessAfter. A failed request, a parse exception or a null
 * result posts instead an instance of that class whose error is NWT_ERROR.
 */
package com.zenbeza.network.strategy.http;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.zenbeza.tracer.Tracer;

import de.greenrobot.event.EventBus;

/**
 * A session whose reply is parsed into mRespClazz and posted on the EventBus; a failed
 * request or an unreadable reply posts an mRespClazz whose error is NWT_ERROR.
 */
public abstract class BaseAdapterSession extends BaseSession {

	protected Class<?> mRespClazz;

	protected Context mContext;

	public BaseAdapterSession(Class<?> respClazz) {
		mRespClazz = respClazz;
	}

	@Override
	public RequestParams getRequestParams() {
		return new RequestParams();
	}

	protected void putParamIfNotEmpty(RequestParams params, String key, String value) {
		if (value != null && value.trim().length() > 0) {
			params.put(key, value);
		}
	}

	protected void postEvent(Object event) {
		EventBus.getDefault().post(event);
	}

	protected void postNetErrorResult(Class<?> clazz) {
		// The class needs a field named error for the code to land anywhere.
		postEvent(new Gson().fromJson("{\"error\":\"" + NWT_ERROR + "\"}", clazz));
	}

	protected String onSuccessBefore(String content) {
		return content;
	}

	protected void onSuccessAfter(Object result) {
	}

	@Override
	public void onSuccess(String content) {
		Object result = null;
		try {
			result = new Gson().fromJson(onSuccessBefore(content), mRespClazz);
		} catch (Exception e) {
			Tracer.logException(e, "BaseAdapterSession:" + getUrl() + "|"
					+ getRequestParams().toString() + "|" + content);
		}
		// Gson gives null for an empty body, which also ends in the error post.
		if (result == null) {
			postNetErrorResult(mRespClazz);
		} else {
			postEvent(result);
			onSuccessAfter(result);
		}
	}

	@Override
	public void onFailure(Throwable error) {
		postNetErrorResult(mRespClazz);
	}
}
