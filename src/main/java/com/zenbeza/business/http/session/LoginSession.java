/*
 * Sends login name, password and device type to the Login host under the keys loginname, password
 * and dtype. Response handling is inherited, with LoginUserGson as the response class.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.LoginUserGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class LoginSession extends BaseAdapterSession {

	private static final String LOGINID = "loginname";
	private static final String LOGINPWD = "password";
	private static final String LOGINTYPE = "dtype";

	private String loginname;
	private String password;
	private String dtype;

	public LoginSession(String loginid, String loginpwd, String dtype) {
		super(LoginUserGson.class);
		this.loginname = loginid;
		this.password = loginpwd;
		this.dtype = dtype;
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		params.put(LOGINID, this.loginname);
		params.put(LOGINPWD, this.password);
		params.put(LOGINTYPE, this.dtype);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("Login");
	}
}
