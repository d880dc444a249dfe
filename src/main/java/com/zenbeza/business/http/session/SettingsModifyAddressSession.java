/*
 * Builds a user.updateinfo call to ServerUrl.BASEURL that updates provid and cityid, with the
 * reply parsed as ModifyAddressGson. The whole profile is sent: the caller's uid, provid and
 * cityid go alongside nickname, sex, avatar and signature, which are filled from LoginAccountInfo
 * when the object is created. All eight entries go into a HashMap that is wrapped in
 * BaseRequestParams with the key AccountPrefs returns for mContext.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifyAddressGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class SettingsModifyAddressSession extends BaseAdapterSession {
    private String userId;
    private String provid;
    private String cityid;
    /**
     * Field initialisers run before the constructor body, so these values are read from
     * LoginAccountInfo once, when the session is built, and later changes there don't reach an
     * existing session.
     */
    private String nickName = LoginAccountInfo.getUserAccount();
    /**
     * Appending an empty string turns whatever getLoginType returns into its string form for the
     * sex entry.
     */
    private String sex = LoginAccountInfo.getLoginType() + "";
    private String avatar = LoginAccountInfo.getMobile();
    private String signature = LoginAccountInfo.getCity();
    /**
     * This class declares its own mContext, which the constructor sets and getRequestParams passes
     * to AccountPrefs.getKey.
     */
    private Context mContext;

    public SettingsModifyAddressSession(String userId, String provid, String cityid, Context mContext) {
        super(ModifyAddressGson.class);
        this.userId = userId;
        this.provid = provid;
        this.cityid = cityid;
        this.mContext = mContext;
    }

    public final static String USER_ID = "uid";
    public final static String NICKNAME = "nickname";
    public final static String SEX = "sex";
    public final static String AVATAR = "avatar";
    public final static String PROVID = "provid";
    public final static String CITYID = "cityid";
    public final static String SIGNATURE = "signature";
    public final static String METHOD = "method";
    public final static String METHODNAME = "user.updateinfo";

    @Override
    public String getUrl() {
        return ServerUrl.BASEURL;
    }

    @Override
    public RequestParams getRequestParams() {
        RequestParams params = null;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put(METHOD, METHODNAME);
        paramMap.put(USER_ID, userId);
        paramMap.put(NICKNAME, nickName);
        paramMap.put(SEX, sex);
        paramMap.put(AVATAR, avatar);
        paramMap.put(PROVID, provid);
        paramMap.put(CITYID, cityid);
        paramMap.put(SIGNATURE, signature);
        params = new BaseRequestParams(paramMap,AccountPrefs.getKey(mContext));
        return params;
    }


}
