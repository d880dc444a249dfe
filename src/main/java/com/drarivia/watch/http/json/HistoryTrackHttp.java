/*
 * Fetches the recorded location track of a watch between two times. The map names the operation
 * under "method" and carries uid, eqid, and the two times under the keys start and stop. It is
 * sent through BaseHttpClient.get to ServerUrl.GPSURL rather than posted to the default address,
 * so the parameters go out in a GET request.
 */
package com.drarivia.watch.http.json;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseHttpClient;
import com.drarivia.watch.http.BaseHttpResponseHandler;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;

import java.util.HashMap;

/**
 * 历史轨迹
 */
public class HistoryTrackHttp {

    private String GETHISTORYTRACK = "tracker.track";
    private String EQID = "eqid";
    private String STARTTIME = "start";
    private String ENDTIME = "stop";

    /**
     * 获取历史轨记
     */
    public void httpPostGetHistoryTrackList(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, String startTime,
            String stopTime, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", GETHISTORYTRACK);
        params.put("uid", uid);
        params.put(EQID, eqid);
        // Start and stop times are passed as given strings; no format or ordering check is made
        // here.
        params.put(STARTTIME, startTime);
        params.put(ENDTIME, stopTime);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.get(ServerUrl.GPSURL, requestParams, mHandler);
    }
}
