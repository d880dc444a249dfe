/*
 * Builds the request that asks for a verification code to be sent to a mobile number. It posts
 * method wkl.user.sendvcode with the mobile and scense values to ServerUrl.BASEURL and types the
 * reply as ActivateMobileGson.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.ActivateMobileGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class ActivateByMobileSession extends BaseAdapterSession
{

    private String strMobile;
    private String strScense;

    private final String ACTIVATCODE = "mobile";
    private final String SCENSE = "scense";

    public static final String METHOD = "method";
    public static final String METHODNAME = "wkl.user.sendvcode";

    public ActivateByMobileSession(String strmobile, String scense)
    {
        super(ActivateMobileGson.class);
        this.strMobile = strmobile;
        this.strScense = scense;
    }
    
    @Override
	public RequestParams getRequestParams() {
    	// Starts from the base class parameters and adds three keys, so whatever the base supplies
    	// is sent along with them.
    	RequestParams Params = super.getRequestParams();
    	Params.put(ACTIVATCODE, strMobile);
    	Params.put("method", METHODNAME);
    	Params.put(SCENSE, strScense);
    	return Params;
	}

	@Override
	public String getUrl() {
		return ServerUrl.BASEURL;
	}
}
