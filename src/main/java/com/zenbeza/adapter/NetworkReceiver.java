/*
 * Listens for connectivity broadcasts and checks whether the mobile or the Wi-Fi network is
 * connected. It logs the result and posts a NetworkStateEvent on the default EventBus for
 * subscribers to react to. Any exception thrown while querying is logged through Tracer and
 * swallowed.
 */
package com.zenbeza.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenbeza.tracer.Tracer;

import de.greenrobot.event.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
	public void onReceive(Context context, Intent intent) {

        try {
			ConnectivityManager conn = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			
			if (conn == null) {
				return;
			}
			
			NetworkInfo mobNetInfo = conn
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			NetworkInfo wifiNetInfo = conn
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	
			// A null NetworkInfo, meaning the device has no network of that type, counts as not
			// connected.
			boolean isMobile = (mobNetInfo != null && mobNetInfo.isConnected());
			
			boolean isWifi = (wifiNetInfo != null && wifiNetInfo.isConnected());
			
			// Wi-Fi wins when both networks are connected, because the wifi branch is checked
			// before the mobile one.
			if (!isMobile && !isWifi) {
				// 无连接
				Tracer.log("NetworkReceiver", "no connected network");
				EventBus.getDefault().post(new NetworkStateEvent(-1));
			} else if (isWifi) {
				// wifi
				Tracer.log("NetworkReceiver", "wifi");
    			EventBus.getDefault().post(new NetworkStateEvent(1));
			} else if (isMobile) {
				// 移动流量
				Tracer.log("NetworkReceiver", "mobile");
    			EventBus.getDefault().post(new NetworkStateEvent(2));

			}
        } catch (Exception e) {
        	Tracer.logException(e);
        }
	}
}
