/*
 * Builds the request for the OldCarNumber host, with the reply parsed as OldCarNumberlGson, the
 * class handed to the base constructor. The three constructor strings are kept in fields and
 * copied into a new RequestParams under the keys key, action and bindno, and the URL comes from
 * HostProperties.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.OldCarNumberlGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class OldCarNumberSession extends BaseAdapterSession {
    private String mOldCarKey;
    private final String OLDCARKEY = "key";
    private String action;
    private final String OLDCARACTION = "action";
    private String bindNo;
    private final String OLDCARBINDNO = "bindno";

    public OldCarNumberSession(String mOldCarKey, String action, String bindNo) {
        super(OldCarNumberlGson.class);
        this.mOldCarKey = mOldCarKey;
        this.action = action;
        this.bindNo = bindNo;
    }

    @Override
    public RequestParams getRequestParams() {
        // Starts from an empty RequestParams rather than the base class's params, and adds each
        // value with put directly instead of the base helper.
        RequestParams params = new RequestParams();
        params.put(OLDCARKEY, mOldCarKey);
        params.put(OLDCARACTION, action);
        params.put(OLDCARBINDNO, bindNo);
        return params;
    }

    @Override
    public String getUrl() {
        return HostProperties.getHost("OldCarNumber");
    }

}
