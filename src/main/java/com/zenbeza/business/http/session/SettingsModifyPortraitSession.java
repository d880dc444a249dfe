/*
 * Builds a user.updateinfo call to ServerUrl.BASEURL that sets a new avatar, with the reply parsed
 * as ModifyPortraitGson. The caller supplies uid and avatar, and nickname, sex, provid, cityid and
 * signature are read from LoginAccountInfo as the object is created. getRequestParams puts all
 * eight into a HashMap, swapping an avatar that contains icon_default for the word default. It
 * then wraps the map in BaseRequestParams with the key from AccountPrefs.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifyPortraitGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class SettingsModifyPortraitSession extends BaseAdapterSession {
    private String userId;
    private String avatar;
    /**
     * These initialisers run before the constructor body, so they capture LoginAccountInfo's
     * values at construction time.
     */
    private String nickName = LoginAccountInfo.getUserAccount();
    private String sex = LoginAccountInfo.getLoginType() + "";
    private String provid = LoginAccountInfo.getGender() + "";
    private String cityid = LoginAccountInfo.getLevel() + "";
    private String signature = LoginAccountInfo.getCity();
    private Context mContext;

    public SettingsModifyPortraitSession(String userId, String avatar, Context mContext) {
        super(ModifyPortraitGson.class);
        this.userId = userId;
        this.avatar = avatar;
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
        // Any avatar that contains icon_default anywhere is sent as default, so a path ending in
        // icon_default.png becomes default. A null avatar fails the first test and is put as null.
        if (avatar != null && avatar.indexOf("icon_default") >= 0) {
            paramMap.put(AVATAR, "default");
        } else {
            paramMap.put(AVATAR, avatar);
        }
        paramMap.put(PROVID, provid);
        paramMap.put(CITYID, cityid);
        paramMap.put(SIGNATURE, signature);
        params = new BaseRequestParams(paramMap,AccountPrefs.getKey(mContext));
        return params;
    }


}
