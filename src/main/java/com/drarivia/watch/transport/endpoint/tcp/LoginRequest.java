/*
 * Builds the JSON login message for the TCP connection. It holds the message type, message id and
 * a user agent made from the device model, Android release, app version and map provider.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.drarivia.watch.util.AppVersion;
import com.google.gson.Gson;
import com.zenbeza.account.share.LoginAccountInfo;
import com.drarivia.watch.util.MapServiceUtil;

public class LoginRequest {

    /**
     * Gson serialises these package-private fields under their own names, so renaming one changes
     * the JSON keys.
     */
    String type = "login";
    String userId = "100000038";

    String sessionId = "12345678901234567890123456789012";
    String msgId = "1000";
    String userAgent = "";

    public LoginRequest(Context context) {
        String mapProvider;
        if (MapServiceUtil.useBaiduMap()) {
            mapProvider = "Baidu";
        } else {
            mapProvider = "GoogleMap";
        }
        // For example, model "X", release "10", version "1.2" and Baidu give
        // "X-Android-10;Tracker-1.2;Baidu".
        userAgent = Build.MODEL + "-Android-" + Build.VERSION.RELEASE
                + ";Tracker-"
                + AppVersion.getVersionName(context) + ";"
                + mapProvider;
    }

    @Override
    public String toString() {
        // Calling toString changes state: it refreshes userId and sessionId before serialising.
        userId = String.valueOf(LoginAccountInfo.getUserId());
        sessionId = LoginAccountInfo.getExtra();

        Log.e("LoginRequest", "Login user id is " + userId);
        Gson gson = new Gson();
        // The log shows the same JSON that is returned, because both calls serialise the state
        // after the refresh.
        Log.e("LoginRequest", "gson.toJson(this): " + gson.toJson(this));
        return gson.toJson(this);
    }

}
