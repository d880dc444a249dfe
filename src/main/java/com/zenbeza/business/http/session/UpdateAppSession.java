/*
 * Version-check request: it sends the product id and current version to the host registered under
 * "UpdateVersionValue". The reply is parsed as UpdateAppGson.
 */
package com.zenbeza.business.http.session;

import com.loopj.android.http.RequestParams;
import com.zenbeza.business.http.HostProperties;
import com.zenbeza.business.http.pojo.UpdateAppGson;
import com.zenbeza.network.strategy.http.BaseAdapterSession;

public class UpdateAppSession  extends BaseAdapterSession{
	
	private static final String PRODUCT_ID = "product_id";
	private static final String VER = "ver";

	private String product_id;
	private String ver;
		
	public UpdateAppSession(String product_id, String ver){
		super(UpdateAppGson.class);
		this.product_id = product_id;
		this.ver = ver;
	}

	@Override
	public RequestParams getRequestParams() {
		// Both values are put exactly as given to the constructor, with no null or empty check
		// here.
		RequestParams params = new RequestParams();
		params.put(PRODUCT_ID, product_id);
		params.put(VER, ver);
		return params;
	}

	@Override
	public String getUrl() {
		return HostProperties.getHost("UpdateVersionValue");
	}
	
	

}
