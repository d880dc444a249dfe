/*
 * Sends the rebind-mobile call to ServerUrl.BASEURL, with the reply parsed as GeneralReturnGson.
 * The user id, mobile and vcode given to the constructor are appended to the base class's request
 * parameters, together with a method entry that names the operation.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.pojo.GeneralReturnGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class ReSetMobieSession extends BaseAdapterSession
{
    private String	userId;
    private String	mobile;
    private String	vcode;

    public final static String	USER_ID		= "uid";
    public final static String	MOBILE		= "mobile";
    public final static String	VCODE		= "vcode";
    public final static String	METHOD		= "method";
    public final static String	METHODNAME	= "wkl.user.rebindmobile";

    public ReSetMobieSession(String userId, String mobile, String vcode)
    {
        super(GeneralReturnGson.class);
        this.userId = userId;
        this.mobile = mobile;
        this.vcode = vcode;
    }

    @Override
    public String getUrl()
    {
        return ServerUrl.BASEURL;
    }

    @Override
    public RequestParams getRequestParams()
    {
        // Building on super.getRequestParams() keeps whatever the base class puts there and adds
        // these four entries on top.
        RequestParams requestParams = super.getRequestParams();
        putParamIfNotEmpty(requestParams, USER_ID, userId);
        putParamIfNotEmpty(requestParams, MOBILE, mobile);
        putParamIfNotEmpty(requestParams, VCODE, vcode);
        // The method key carries the operation name, which is what sets this call apart from the
        // other sessions that share BASEURL.
        putParamIfNotEmpty(requestParams, METHOD, METHODNAME);
        return requestParams;
    }
}
