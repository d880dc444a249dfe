/*
 * Registers a new NetworkReceiver for connectivity-change broadcasts on every call to init, so
 * repeated calls add more receivers.
 */
package com.zenbeza.adapter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

public final class AdapterManager {

	/** Starts the network state events (NetworkReceiver). */
	public static void init(Context context) {
		context.registerReceiver(new NetworkReceiver(),
				new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
}
