/*
 * Builds a wkl.user.updateinfo call to ServerUrl.BASEURL that sets the signature, with the reply
 * parsed as ModifySignGson. The caller gives uid and signature, and the rest of the profile is
 * read from LoginAccountInfo at construction. Unlike the other settings sessions, it takes no
 * Context and adds its entries straight onto the base class's RequestParams instead of wrapping a
 * map in BaseRequestParams.
 */
package com.zenbeza.business.http.session;

import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifySignGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class SettingsModifySignSession extends BaseAdapterSession {
    private String userId;
    private String signature;
    /**
     * These are set before the constructor body runs, so they hold the LoginAccountInfo values
     * from the moment the session is created.
     */
    private String nickName = LoginAccountInfo.getUserAccount();
    private String sex = LoginAccountInfo.getLoginType() + "";
    private String avatar = LoginAccountInfo.getMobile();
    private String provid = LoginAccountInfo.getGender() + "";
    private String cityid = LoginAccountInfo.getLevel() + "";

    public SettingsModifySignSession(String userId, String signature) {
        super(ModifySignGson.class);
        this.userId = userId;
        this.signature = signature;
    }

    public final static String USER_ID = "uid";
    public final static String NICKNAME = "nickname";
    public final static String SEX = "sex";
    public final static String AVATAR = "avatar";
    public final static String PROVID = "provid";
    public final static String CITYID = "cityid";
    public final static String SIGNATURE = "signature";
    public final static String METHOD = "method";
    public final static String METHODNAME = "wkl.user.updateinfo";

    @Override
    public String getUrl() {
        return ServerUrl.BASEURL;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = super.getRequestParams();
        // Entries go in with RequestParams.put directly, not putParamIfNotEmpty, and avatar is
        // sent without any icon_default check.
        params.put(METHOD, METHODNAME);
        params.put(USER_ID, userId);
        params.put(NICKNAME, nickName);
        params.put(SEX, sex);
        params.put(AVATAR, avatar);
        params.put(PROVID, provid);
        params.put(CITYID, cityid);
        params.put(SIGNATURE, signature);
        return params;
    }

}
