/*
 * Sends a user's feedback text to the server. Unlike the other request classes here, the map has
 * no "method" entry and carries only create_user and text. It is posted to ServerUrl.FEEDBACKURL
 * through the three-argument BaseHttpClient.post instead of the default address.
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
 * 反馈
 */
public class FeedBackHttp {

    /**
     * 创建的用户
     */
    private String CREATE_USER = "create_user";
    /**
     * 发送反馈的文字内容
     */
    private String TEXT = "text";
    /**
     * 邮箱
     */
    private String EMAIL = "email";
    /**
     * 电话
     */
    private String PHONE = "phone";
    /**
     * 地址
     */
    private String ADDR = "addr";

    /**
     * 发送反馈
     */
    public void httpPostSendFeedBack(Context context, BaseHttpResponseListenerInterface responseBase, String uid, String text, Class<?> response) {
        BaseHttpResponseHandler mHandler = new BaseHttpResponseHandler(context, responseBase, response);

        HashMap<String, String> params = new HashMap<String, String>();
        // The user id travels under the key create_user, not uid as in the other requests, and the
        // text is sent without a null or length check.
        params.put(CREATE_USER, uid);
        params.put(TEXT, text);

        BaseRequestParams requestParams = new BaseRequestParams(params, AccountPrefs.getKey(context));
        BaseHttpClient.post(ServerUrl.FEEDBACKURL, requestParams, mHandler);
    }

}
