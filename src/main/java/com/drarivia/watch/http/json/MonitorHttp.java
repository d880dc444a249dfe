/*
 * Sends the monitor request for a device. The caller's listener and result class are wrapped in a
 * response handler, and the method name plus the uid, eqid and listentime values go into a
 * parameter map. That map is combined with the account key from preferences and posted through the
 * shared client.
 */
package com.drarivia.watch.http.json;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseHttpClient;
import com.drarivia.watch.http.BaseHttpResponseHandler;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.BaseRequestParams;

import java.util.HashMap;

/**
 * 监听
 * 
 */
public class MonitorHttp {

	private String MONITOR = "tracker.monitor";

	private String EQID = "eqid";

	private String LINSTENTIME = "listentime";

	/**
	 * 监听
	 * 
	 * @param context
	 * @param responseListenerInterface
	 * @param uid
	 * @param eqid
	 * @param linstenTime
	 * @param clz
	 */
	public void httpPostMontior(Context context, BaseHttpResponseListenerInterface responseListenerInterface, String uid, String eqid, String linstenTime,
			Class<?> clz) {
		BaseHttpResponseHandler responseHandler = new BaseHttpResponseHandler(context, responseListenerInterface, clz);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("method", MONITOR);
		params.put("uid", uid);
		params.put(EQID, eqid);
		params.put(LINSTENTIME, linstenTime);
		// The key is read from preferences on every call, so a changed account key applies to the
		// next request.
		BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
		BaseHttpClient.post(requestParams, responseHandler);
	}
}
