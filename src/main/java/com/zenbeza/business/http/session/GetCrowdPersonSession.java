/*
 * Asks the GetCrow host for crowd person data by sending type crowd_person with the crowd and user
 * ids. GetCrowdSession uses the same host with type crowd, so the type value is what separates the
 * two requests.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.GetCrowdPersonGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class GetCrowdPersonSession extends BaseAdapterSession
{
    private static final String TYPE_PERSON = "crowd_person";
    private String crowdId;
    private String userId;

    private static final String ACT_TYPE = "type";
    private static final String CROWD_ID = "crowd_id";
    private static final String USER_ID = "user_id";

    /**
     * The constructor is protected, so only subclasses and classes in this package can create this
     * session.
     */
    protected GetCrowdPersonSession(String crowdId, String userId)
    {
        super(GetCrowdPersonGson.class);
        this.crowdId = crowdId;
        this.userId = userId;

    }

    @Override
    public RequestParams getRequestParams()
    {
        RequestParams params = new RequestParams();
        params.put(ACT_TYPE, TYPE_PERSON);
        params.put(CROWD_ID, crowdId);
        params.put(USER_ID, userId);
        return params;
    }

    @Override
    public String getUrl()
    {
        return HostProperties.getHost("GetCrow");
    }

}
