/*
 * Asks the server for its address list, describing the device by user id, locale country, language
 * and the current network operator's mobile country and network codes. Everything is read once in
 * the constructor from the Context. getRequestParams only copies those values, routing the
 * optional ones through putParamIfNotEmpty.
 */
package com.zenbeza.business.http.session;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.UserIPGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

import java.util.Locale;

//获取IP地址列表
public class GetUserIPSession extends BaseAdapterSession {

	public final static String UIN = "uin";
	public final static String LOCALE = "locale";
	public final static String MCC = "mcc";
	public final static String MNC = "mnc";
	public final static String LANGUAGE = "language";

	private String uin = null;
	private String locale = null;
	private String mcc = null;
	private String mnc = null;
	private String language = null;

	private static final long serialVersionUID = 585423940678801112L;

	public GetUserIPSession(Context context, String uin) {
		super(UserIPGson.class);
		this.uin = uin;
		Locale currentLocale = context.getResources().getConfiguration().locale;
		// When host property IsDeBug is "true", the locale sent is "debug" rather than the device
		// country.
		if (HostProperties.getHost("IsDeBug").equals("true")) {
			locale = "debug";
		} else {
			locale = currentLocale.getCountry();
		}
		this.language = currentLocale.getLanguage();
		TelephonyManager tele = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		String networkOperator = tele.getNetworkOperator();
		// The operator string is MCC followed by MNC, e.g. "46001" gives mcc "460" and mnc "01".
		// Shorter or null strings leave both null, and a six-digit string keeps only the first two
		// MNC digits.
		if ((networkOperator != null) && (networkOperator.length() >= 5)) {
			this.mcc = networkOperator.substring(0, 3);
			this.mnc = networkOperator.substring(3, 5);
		}
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// A null uin or "-1" omits the uin parameter entirely.
		if (uin == null || uin.equals("-1")) {
		} else {
			params.put(GetUserIPSession.UIN, this.uin);
		}
		// locale is put directly, unlike the three fields below that may be null.
		params.put(GetUserIPSession.LOCALE, this.locale);
		putParamIfNotEmpty(params, GetUserIPSession.MCC, mcc);
		putParamIfNotEmpty(params, GetUserIPSession.MNC, mnc);
		putParamIfNotEmpty(params, GetUserIPSession.LANGUAGE, language);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("GetUserIP");
	}
}
