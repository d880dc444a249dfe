/*
 * Requests the user's personal settings from the settingsPersonal host, with the reply parsed as
 * SettingsAllKindsMsgGson. Only user_id varies: type is fixed to person and is_bind to bind, all
 * set on a fresh RequestParams.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.SettingsAllKindsMsgGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class SettingsPersonalInfoSession extends BaseAdapterSession {
    private String userId;

    public SettingsPersonalInfoSession(String userId) {
        super(SettingsAllKindsMsgGson.class);
        this.userId = userId;
    }

    public final static String USER_ID = "user_id";
    public final static String TYPE = "type";
    public final static String IS_BIND = "is_bind";

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = new RequestParams();
        params.put(USER_ID, userId);
        // Both of these values are constants, so requests from this class differ only in user_id.
        params.put(TYPE, "person");
        params.put(IS_BIND, "bind");
        return params;
    }

    @Override
    public String getUrl() {
        return HostProperties.getHost("settingsPersonal");
    }
}
