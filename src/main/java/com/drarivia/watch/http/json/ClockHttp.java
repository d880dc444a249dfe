/*
 * Builds the two alarm-clock requests for a watch: one reads its clock settings, the other writes
 * them. Both methods follow the same path. A BaseHttpResponseHandler wraps the caller's listener
 * and the class the reply is parsed into. A string map carries the server operation under
 * "method", plus uid and eqid. BaseRequestParams pairs that map with the key from
 * AccountPrefs.getKey, and BaseHttpClient.post sends it. No state is kept between calls; each call
 * builds its own handler and map.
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
 * 闹钟
 *
 * @className ClockHttp
 */
public class ClockHttp {

    private String GETCLOCK = "tracker.getclock";

    private String UPDATECLOCK = "tracker.updateclock";

    private String EQID = "eqid";

    private String TIME = "time";

    private String REPEATDATE = "repeatdate";

    private String SCENE = "scene";

    /**
     * 获取闹钟的数据
     *
     * @Title: httpPostGetClock
     */
    public void httpPostGetClock(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", GETCLOCK);
        params.put("uid", uid);
        params.put(EQID, eqid);

        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 更新闹钟的资料
     */
    public void httpPostUpdateClock(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, String time, String repeatdate,
            String scene, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", UPDATECLOCK);
        params.put("uid", uid);
        params.put(EQID, eqid);
        params.put(TIME, time);
        // A null or empty scene is sent as "0", so the scene key is always present. Time and
        // repeatdate are put as given, with no null or format check.
        if (null != scene && scene.length() > 0) {
            params.put(SCENE, scene);
        } else {
            params.put(SCENE, "0");
        }
        params.put(REPEATDATE, repeatdate);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }
}
