/*
 * Builds a fuzzy user search against the SearchFuzzy host in two modes chosen by constructor. The
 * three-argument form uses type friend with a searcher id and page. The one-argument form uses
 * type all with only the query.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.FindUserFuzzyGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class FindUserFuzzySession extends BaseAdapterSession {

	public static final String TAG_USRID = "user_id";
	public static final String TAG_Q = "q";
	public static final String TAG_PAGE = "page";
	public static final String TAG_TYPE = "type";
	private static String TYPE_FRIEND = "friend";
	private static String TYPE_ALL = "all";
	private String user_id;
	private String q;
	private String page;
	private String type;
	/**
	 * 
	 * @param userid
	 *            搜索者userid
	 */
	public FindUserFuzzySession(String userid, String q, String page) {
		super(FindUserFuzzyGson.class);
		this.user_id = userid;
		this.q = q;
		this.page = page;
		this.type = TYPE_FRIEND;
	}

	public FindUserFuzzySession(String q) {
		super(FindUserFuzzyGson.class);
		this.type = TYPE_ALL;
		this.q = q;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("SearchFuzzy");
	}

	@Override
	public RequestParams getRequestParams() {
		RequestParams params = new RequestParams();
		// user_id and page are sent only when non-blank, so the type-all form, which never sets
		// them, sends just q and type.
		if (user_id != null && !user_id.trim().equals("")) {
			params.put(TAG_USRID, user_id);
		}
		
		params.put(TAG_Q, q);
		
		if (page != null && !page.trim().equals("")) {
			params.put(TAG_PAGE, page);
		}
		
		params.put(TAG_TYPE, type);
		return params;
	}

}
