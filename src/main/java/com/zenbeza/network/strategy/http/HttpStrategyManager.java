package com.zenbeza.network.strategy.http;

import android.content.Context;

import com.zenbeza.business.http.HostProperties;

/**
 * Set up once at start: gives the host table the app context, so host addresses saved in the
 * "HostProperties" preferences are used before the packaged hosts.properties.
 */
public final class HttpStrategyManager {
	private static final HttpStrategyManager instance = new HttpStrategyManager();

	public static HttpStrategyManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		// The returned table is not kept; the call is made for the context it hands over, so run
		// it before the first request.
		HostProperties.getInstance(context);
	}
}
