/*
 * Builds a request to ServerUrl.BASEURL under the method name wkl.user.setpassword. The two
 * constructors choose the response class: the seven-argument one parses replies as
 * RegisterUserGson and the three-argument one as ReSetPwdGson. With either one, getRequestParams
 * adds password, account and token to the base class's params through putParamIfNotEmpty, followed
 * by the method entry.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.ReSetPwdGson;
import com.zenbeza.business.http.pojo.RegisterUserGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class RegisterSession extends BaseAdapterSession {
	private static final String REGISITER_USERNAME = "username";
	private static final String REGISITER_MOBILE = "mobile";
	private static final String REGISITER_PASSWORD = "password";
	private static final String REGISITER_TYPE = "type";
	private static final String REGISITER_QQ = "qq";
	private static final String REGISITER_EMAIL = "email";
	private static final String REGISITER_SHORTID = "shortid";
	private static final String ACCOUNT = "account";
	private static final String TOKEN = "token";
	public final static String METHOD = "method";
	public final static String METHODNAME = "wkl.user.setpassword";
	private String username;
	private String password;
	private String email;
	private String shortId;
	private String qq;
	private String type;
	private String account;
	private String token;

	/**
	 * This constructor leaves token null, and that null is what reaches putParamIfNotEmpty for the
	 * token key.
	 */
	public RegisterSession(String username, String shortId, String password,
			String email, String account, String qq, String type) {
		super(RegisterUserGson.class);
		this.username = username;
		this.shortId = shortId;
		this.password = password;
		this.email = email;
		this.account = account;
		this.qq = qq;
		this.type = type;
	}

	/**
	 * Sets only password, account and token, so the remaining fields stay null and the reply is
	 * parsed as ReSetPwdGson instead.
	 */
	public RegisterSession(String account, String password, String token) {
		super(ReSetPwdGson.class);
		this.password = password;
		this.account = account;
		this.token = token;
	}

	@Override
	public RequestParams getRequestParams() {
		// Entries are appended to the base class's params in this order: password, account, token,
		// then method.
		RequestParams params = super.getRequestParams();
		putParamIfNotEmpty(params, REGISITER_PASSWORD, password);
		putParamIfNotEmpty(params, ACCOUNT, account);
		putParamIfNotEmpty(params, TOKEN, token);
		putParamIfNotEmpty(params, METHOD, METHODNAME);

		return params;
	}

	@Override
	public String getUrl() {
		return ServerUrl.BASEURL;
	}

}
