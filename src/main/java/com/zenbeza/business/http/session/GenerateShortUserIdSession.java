/*
 * Requests a short user id from the GenerateShortId host, sending the given type as the only
 * parameter and typing the reply as GenerateShortUserIdGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GenerateShortUserIdGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class GenerateShortUserIdSession extends BaseAdapterSession {
    private final static String GETFRIENDINFO_TYPE = "type";

    /**
     * The constructor replaces the empty initial value, so the type sent is always the constructor
     * argument.
     */
    private String dtype = "";

    public GenerateShortUserIdSession(String type) {
        super(GenerateShortUserIdGson.class);
        this.dtype = type;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put(GETFRIENDINFO_TYPE, dtype);
        return params;
    }

    @Override
    public String getUrl() {
        return HostProperties.getHost("GenerateShortId");
    }
}
