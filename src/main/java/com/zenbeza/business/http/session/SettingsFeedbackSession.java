/*
 * Sends feedback to the settingsFeedback host, with the reply parsed as GeneralReturnGson. The
 * string passed as c goes out under key c, next to a fixed type of user_report, on a fresh
 * RequestParams.
 */
package com.zenbeza.business.http.session;

import android.app.Activity;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GeneralReturnGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class SettingsFeedbackSession extends BaseAdapterSession {
    private Activity context;
    private String c;

    public SettingsFeedbackSession(Activity context, String c) {
        super(GeneralReturnGson.class);
        this.c = c;
        this.context = context;
    }

    public final static String C = "c";

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put(C, c);
        // The type is a constant, so every request from this class carries user_report.
        params.put("type", "user_report");
        return params;
    }

    @Override
    public String getUrl() {
        return HostProperties.getHost("settingsFeedback");
    }
}
