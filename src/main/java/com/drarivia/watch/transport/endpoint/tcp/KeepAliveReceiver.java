/*
 * Broadcast receiver that pushes the TCP client back toward an established session. On any
 * broadcast with an action, it checks whether mobile data or Wi-Fi is connected; if so it calls
 * keepEstablish, otherwise it only logs. The client registers it for the minute tick and for
 * connectivity changes. Exceptions are traced and swallowed, so a bad broadcast cannot crash the
 * app.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;

class KeepAliveReceiver extends BroadcastReceiver {
	final MinaTcpClientThread owner;

	KeepAliveReceiver(MinaTcpClientThread owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try{
		Log.i("MinaTcpClientThread",CommonUtil.currentTimestamp()+"receive a broadcast " + intent.getAction());
		String action = intent.getAction();
		if(action != null){
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo gPRSnetworkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wiFinetworkInfo = cm
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// Either network is enough; getNetworkInfo returns null for a network type the device does
		// not support, hence the null checks.
		if ((gPRSnetworkInfo != null && gPRSnetworkInfo.isConnected())
				|| (wiFinetworkInfo != null && wiFinetworkInfo.isConnected())) {
			// keepEstablish acts only in the BROKEN and CONNECTED states, so frequent ticks change
			// nothing while a session is established.
			owner.keepEstablish();
		} else {
			Log.i("MinaTcpClientThread",CommonUtil.currentTimestamp()+" Neither wifi nor gprs is connected! ");
		}
		   }
		}catch(Exception e){
			Tracer.logException(e);
		}
	}
}
