/*
 * Builds the request that checks a verification code for a mobile number. It sends method
 * wkl.user.checkvcode with the mobile and vcode values to ServerUrl.BASEURL and types the reply as
 * CheckVCodeGson.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.CheckVCodeGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class CheckVCodeSession extends BaseAdapterSession{
	private String mobile;
    private String vcode;
    private String mType;
    
    private static final String VCODE = "vcode";
    private static final String MOBILE = "mobile";
    private static final String TYPE = "type";
  
    public static final String METHOD = "method";
    public static final String METHODNAME = "wkl.user.checkvcode";
    
    public CheckVCodeSession(String mobile, String vcode ) {
        super(CheckVCodeGson.class);
        this.mobile = mobile;
        this.vcode = vcode;
    }

    @Override
    public RequestParams getRequestParams() {
    	// Adds to the base class parameters rather than replacing them, so any base values travel
    	// with method, mobile and vcode.
    	RequestParams Params = super.getRequestParams();
    	Params.put(METHOD, METHODNAME);
    	Params.put(MOBILE, mobile);
    	Params.put(VCODE, vcode);
        return Params;
    }
    
    @Override
	public String getUrl() {
		return ServerUrl.BASEURL;
	}
}
