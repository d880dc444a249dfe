/*
 * Lists, saves and removes geofences for a watch. Each method builds a string map with the server
 * operation under "method" and pairs it with the account key in BaseRequestParams. It then posts
 * the map through BaseHttpClient with a handler that parses the reply into the given class. The
 * save request is built from a FencesJsonModel, so a model taken from a FencesJson reply can be
 * changed and sent back.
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
 * 电子围栏
 */
public class FenceHttp {

    private String GETFENCES = "tracker.getfences";
    private String UPDATEFENCE = "tracker.addfence";
    private String REMOVEFENCE = "tracker.removefence";

    /**
     * The device id key here is spelled eqId with a capital I, while the clock, family-number and
     * track requests use eqid.
     */
    private String EQID = "eqId";

    private String LAT = "lat";

    private String LNT = "lnt";

    private String DIST = "dist";

    private String TYPE = "type";

    private String TITLE = "title";

    private String FENCEID = "fenceId";

    /**
     * 获取电子围栏
     */
    public void httpPostGetFences(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", GETFENCES);
        params.put("uid", uid);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 增加或者修改电子围栏
     */
    public void httpPostUpdateFences(Context context, BaseHttpResponseListenerInterface responseBase, FencesJsonModel item, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", UPDATEFENCE);
        // The uid, eqId, lat, lnt, dist and type values are copied from the model without checks,
        // so whatever the model holds, null included, goes into the map.
        params.put("uid", item.getUserId());
        params.put(EQID, item.getEqId());
        params.put(LAT, item.getLat());
        params.put(LNT, item.getLnt());
        params.put(DIST, item.getDist());
        params.put(TYPE, item.getType());
        // Title and fenceId are added only when non-empty. For example, a model with fenceId ""
        // sends no fenceId key at all, while fenceId "7" sends fenceId=7.
        if (null != item.getTitle() && item.getTitle().length() > 0) {
            params.put(TITLE, item.getTitle());
        }
        if (null != item.getFenceId() && item.getFenceId().length() > 0) {
            params.put(FENCEID, item.getFenceId());
        }
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    /**
     * 删除电子围栏
     */
    public void httpPostRemoveFence(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, String fenceId, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", REMOVEFENCE);
        params.put("uid", uid);
        params.put(EQID, eqid);
        params.put(FENCEID, fenceId);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

}
