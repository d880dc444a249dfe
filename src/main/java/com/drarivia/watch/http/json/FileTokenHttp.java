/*
 * Asks the server for a file upload token for the stored user. The single request puts the
 * operation from the static GETUPLOADFILETOKEN under "method" and reads uid from AccountPrefs
 * under "userId". It pairs the map with the account key and posts it, and the reply is parsed into
 * the given class. Extending CommHttp lets callers cancel it through the same object.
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
 * 与FileTokenJson相配合的Http
 */
public class FileTokenHttp extends CommHttp {

    private static String GETUPLOADFILETOKEN = "user.getuploadfiletoken";


    /**
     * 获得文件上传的Token
     *
     */
    public void httpPostGetFiletoken(Context context, BaseHttpResponseListenerInterface responseBase, Class<?> response) {

        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("method", GETUPLOADFILETOKEN);
        params.put("uid", AccountPrefs.getPref(context, "userId"));
        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(requestParams, mHandler);
    }

}
