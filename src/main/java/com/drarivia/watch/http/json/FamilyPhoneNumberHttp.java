/*
 * Reads and writes the list of family phone numbers stored for a watch. Both methods take uid and
 * eqid from the caller and wrap the listener and reply class in a BaseHttpResponseHandler. They
 * put the server operation under "method", pair the map with the account key in BaseRequestParams
 * and post it through BaseHttpClient. The read request carries only uid and eqid; the write
 * request adds the whole list in one parameter.
 */
package com.drarivia.watch.http.json;

import android.content.Context;
import android.util.Log;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseHttpClient;
import com.drarivia.watch.http.BaseHttpResponseHandler;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.BaseRequestParams;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * 亲情号码
 */
public class FamilyPhoneNumberHttp {

    private String GETFAMILYPHONENUM = "tracker.getfamilyphonenum";
    private String UPDATEFAMILYPHONENUM = "tracker.updatefamilyphonenum";

    private String EQID = "eqid";

    private String NUMBERS = "numbers";

    public void httpPostGetFamilyPhoneNumberList(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", GETFAMILYPHONENUM);
        params.put("uid", uid);
        params.put(EQID, eqid);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

    public void httpPostUpdateFamilyPhoneNumber(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String eqid,
                                                List<FamilyPhoneNumberJsonModel> numbers, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", UPDATEFAMILYPHONENUM);
        params.put("uid", uid);
        params.put(EQID, eqid);
        // Gson turns the whole list of FamilyPhoneNumberJsonModel into one JSON array string, sent
        // as the single numbers parameter. An empty list becomes "[]", and a null list becomes
        // "null".
        Gson gson = new Gson();
        String strs = gson.toJson(numbers);
        params.put(NUMBERS, strs);
        Log.d("lzf", "numbers=" + strs);
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

}
