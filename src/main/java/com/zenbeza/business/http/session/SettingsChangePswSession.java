/*
 * Builds the change-password call to ServerUrl.BASEURL, with the reply parsed as
 * ModifyPasswordGson. getRequestParams collects the method name, user id, current password and new
 * password into a HashMap under the keys uid, oldPassword and newPassword. It then wraps that map
 * in BaseRequestParams with the key AccountPrefs gives for the stored context.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.ModifyPasswordGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class SettingsChangePswSession extends BaseAdapterSession {
    private String userId;
    private String currPsw;
    private String newPsw;
    public final static String USER_ID = "uid";
    public final static String PASSWORD = "oldPassword";
    public final static String NEWPASSWORD = "newPassword";
    public final static String METHOD = "method";
    public final static String METHODNAME = "user.changepassword";
    public SettingsChangePswSession(String userId, String currPsw, String newPsw, Context mContext) {
        super(ModifyPasswordGson.class);
        this.userId = userId;
        this.currPsw = currPsw;
        this.newPsw = newPsw;
        // Sets the inherited mContext, which getRequestParams later hands to AccountPrefs.getKey.
        this.mContext = mContext;
    }

    @Override
    public String getUrl() {
        return ServerUrl.BASEURL;
    }
    @Override
    public RequestParams getRequestParams() {
        // The base class's params are not used here, because the result is a new BaseRequestParams
        // built from this map alone.
        RequestParams params = null;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(METHOD, METHODNAME);
        paramMap.put(USER_ID, userId);
        paramMap.put(PASSWORD, currPsw);
        paramMap.put(NEWPASSWORD, newPsw);
        params = new BaseRequestParams(paramMap,AccountPrefs.getKey(mContext));
        return params;
    }


}
