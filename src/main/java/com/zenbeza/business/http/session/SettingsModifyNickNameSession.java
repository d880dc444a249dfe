/*
 * Builds a user.updateinfo call to ServerUrl.BASEURL that sets a new nickname, with the reply
 * parsed as ModifyNickNameGson. The nickname and uid come from the caller, while sex, avatar,
 * provid, cityid and signature are copied from LoginAccountInfo when the session is created, so
 * all eight entries are sent. The map is wrapped in BaseRequestParams with the key AccountPrefs
 * returns for the inherited mContext.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifyNickNameGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class SettingsModifyNickNameSession extends BaseAdapterSession {
    private String userId;
    private String nickName;
    /**
     * Initialisers like these run before the constructor body, so each one is a snapshot of
     * LoginAccountInfo taken at construction, and the + "" turns a non-string result into text.
     */
    private String sex = LoginAccountInfo.getLoginType() + "";
    private String avatar = LoginAccountInfo.getMobile();
    private String provid = LoginAccountInfo.getGender() + "";
    private String cityid = LoginAccountInfo.getLevel() + "";
    private String signature = LoginAccountInfo.getCity();

    public SettingsModifyNickNameSession(String userId, String nickName, Context mContext) {
        super(ModifyNickNameGson.class);
        this.userId = userId;
        this.nickName = nickName;
        // No mContext is declared in this class, so this sets the base class's field that
        // getRequestParams reads.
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
        // The avatar is sent exactly as read from LoginAccountInfo, with no icon_default check,
        // unlike the portrait and sex sessions.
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
