/*
 * Requests a list for a user from the QueryFans host, sending user_id and a type that defaults to
 * fans, and types the reply as GetFansGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GetFansGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;
import com.zenbeza.util.CommonUtil;

public class GetFansSession extends BaseAdapterSession
{
    private static final long serialVersionUID = -1591831109417724660L;

    private static final String USER_ID = "user_id";
    private static final String TYPE = "type";

    public static final String TYPE_FANS = "fans";

    private String mUserId = null;
    private String mType = null;

    public GetFansSession(String userId, String type)
    {
        super(GetFansGson.class);
        mUserId = userId;
        // A type that CommonUtil.isBlank reports as blank falls back to TYPE_FANS, so a blank
        // argument still sends type fans.
        if (CommonUtil.isBlank(type))
        {
            mType = TYPE_FANS;
        } else
        {
            mType = type;
        }
    }

    @Override
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        // The user id is sent as given, with no check made here.
        params.put(USER_ID, mUserId);
        params.put(TYPE, mType);
        return params;
    }

    @Override
    public String getUrl()
    {
        return HostProperties.getHost("QueryFans");
    }
}
