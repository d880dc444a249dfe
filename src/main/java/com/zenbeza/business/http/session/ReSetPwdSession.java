/*
 * Builds the reset-password call to ServerUrl.BASEURL, with the reply parsed as GeneralReturnGson.
 * The method name, mobile, password and token are gathered into a HashMap. That map is wrapped in
 * BaseRequestParams together with the key AccountPrefs returns for the context passed to the
 * constructor.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.GeneralReturnGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class ReSetPwdSession extends BaseAdapterSession
{
    private String	mobile;
    private String	password;
    private String	token;
    public final static String	MOBILE		= "mobile";
    public final static String	PASSWORD	= "password";
    public final static String	TOKEN		= "token";
    public final static String	METHOD		= "method";
    public final static String	METHODNAME	= "user.resetpassword";

    public ReSetPwdSession(String mobile, String password, String token, Context mContext)
    {
        super(GeneralReturnGson.class);
        this.mobile = mobile;
        this.password = password;
        this.token = token;
        // mContext is not declared in this class, so this sets the base class's field, which
        // getRequestParams later passes to AccountPrefs.getKey.
        this.mContext = mContext;
    }

    @Override
    public String getUrl()
    {
        return ServerUrl.BASEURL;
    }

    @Override
    public RequestParams getRequestParams()
    {
        // These are plain HashMap puts, so null values are stored as they are and nothing is
        // filtered before BaseRequestParams receives the map.
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(METHOD, METHODNAME);
        paramMap.put(MOBILE, mobile);
        paramMap.put(PASSWORD, password);
        paramMap.put(TOKEN, token);
        return new BaseRequestParams(paramMap, AccountPrefs.getKey(mContext));
    }
}
