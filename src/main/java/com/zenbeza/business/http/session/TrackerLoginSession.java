/*
 * Login request for the tracker. It sends the method name "user.login" plus the username and
 * password, wrapped by BaseRequestParams, to the fixed ServerUrl.BASEURL. The reply is parsed into
 * LoginUserGson through the base session.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.LoginUserGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;
import java.util.Map;

public class TrackerLoginSession extends BaseAdapterSession{

	private static final long serialVersionUID = 585423940672801112L;
	
	public static final String METHOD = "method";
	public static final String METHODNAME = "user.login";
	private static final String LOGINID = "username";
	private static final String LOGINPWD = "password";

	
	private String user_id;
	private String password;
	@SuppressWarnings("unused")
	private String time;
	
	public TrackerLoginSession(String user_id, String password){
		super(LoginUserGson.class);
		this.user_id = user_id;
		this.password = password;
	}
	
	@Override
	public RequestParams getRequestParams() {
		// A plain map is filled first so that BaseRequestParams can wrap it into RequestParams.
		// The method entry labels the call as user.login alongside the two credential fields.
		Map<String,String> param = new HashMap<String, String>();
		/*base info*/
		param.put(METHOD, METHODNAME);
		
		param.put(LOGINID, user_id);
		param.put(LOGINPWD, password);
		return new BaseRequestParams(param);
	}

	@Override
	public String getUrl() {
		return ServerUrl.BASEURL;
	}

}
