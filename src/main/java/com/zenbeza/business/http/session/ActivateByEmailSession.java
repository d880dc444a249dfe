/*
 * Builds the request that registers a user by email. The user.registerbyemail method name, the
 * email and the password go into a map wrapped in BaseRequestParams and are sent to
 * ServerUrl.BASEURL, with the reply typed as ActivateEmailGson.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.ActivateEmailGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class ActivateByEmailSession extends BaseAdapterSession
{

    private String mEmail;
    private String mPassword;
    private String mLocale;

    private final String ACTIVATCODE = "email";
    private final String PASSWORD = "password";
    private final String LOCALE = "locale";

    public static final String METHOD = "method";
    public static final String METHODNAME = "user.registerbyemail";

    public ActivateByEmailSession(String strMail, String passWord, String locale)
    {
        super(ActivateEmailGson.class);
        this.mEmail = strMail;
        this.mPassword = passWord;
        this.mLocale = locale;
    }

	@Override
	public RequestParams getRequestParams() {
		HashMap<String, String> Params = new HashMap<String, String>();
		Params.put("method", "user.registerbyemail");
		Params.put(ACTIVATCODE, mEmail);
		Params.put(PASSWORD, mPassword);
        return new BaseRequestParams(Params);
	}

	@Override
	public String getUrl() {
		return ServerUrl.BASEURL;
	}
}
