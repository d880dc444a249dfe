/*
 * Builds a user.updateinfo call to ServerUrl.BASEURL that sets the sex value, with the reply
 * parsed as ModifySexGson. Only uid and sex come from the caller, and nickname, avatar, provid,
 * cityid and signature are taken from LoginAccountInfo when the session is constructed. The eight
 * entries are gathered in a HashMap and wrapped in BaseRequestParams with the key AccountPrefs
 * returns for this class's mContext.
 */
package com.zenbeza.business.http.session;

import android.content.Context;

import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.http.BaseRequestParams;
import com.drarivia.watch.http.ServerUrl;
import com.loopj.android.http.RequestParams;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifySexGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.HashMap;

public class SettingsModifySexSession extends BaseAdapterSession {
    private String userId;
    private String nickName = LoginAccountInfo.getUserAccount();
    private String sex;
    /**
     * avatar is read from LoginAccountInfo.getMobile() at construction, and getRequestParams later
     * passes it through the icon_default check.
     */
    private String avatar = LoginAccountInfo.getMobile();
    /**
     * Appending an empty string gives the string form of each getter's result, computed once
     * before the constructor body runs.
     */
    private String provid = LoginAccountInfo.getGender() + "";
    private String cityid = LoginAccountInfo.getLevel() + "";
    private String signature = LoginAccountInfo.getCity();
    private Context mContext;

    public SettingsModifySexSession(String userId, String sex, Context mContext) {
        super(ModifySexGson.class);
        this.userId = userId;
        this.sex = sex;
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
        // An avatar containing icon_default, such as res/icon_default, is sent as default, while
        // null or any other value is put unchanged.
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
