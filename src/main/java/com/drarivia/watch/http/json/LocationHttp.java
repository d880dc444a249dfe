/*
 * Asks the server for a single location of one watch. The request reads uid from AccountPrefs,
 * sends eqid, a live value of "60" and a generated token, and goes out through the one-argument
 * BaseHttpClient.get.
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
 * 定位Http
 */
public class LocationHttp {

    private String SINGLE = "tracker.single";

    private String EQID = "eqid";

    public String UID = "uid";

    public String EXPIREDTIME = "live";

    public String TOKEN = "token";

    /**
     * 请求定位
     */
    public void httpPostSingle(Context context, BaseHttpResponseListenerInterface responseBase, String eqid, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap params = new HashMap();
        params.put("method", SINGLE);
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        params.put(EQID, eqid);
        params.put(EXPIREDTIME, "60");
        // The token is "WKL" followed by the current time in milliseconds, so a call at 1000 ms
        // sends WKL1000. Calls in different milliseconds send different tokens, but two calls in
        // the same millisecond send the same one.
        String token = "WKL" + System.currentTimeMillis();
        params.put(TOKEN, token);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.get(requestParams, mHandler);

    }
}
