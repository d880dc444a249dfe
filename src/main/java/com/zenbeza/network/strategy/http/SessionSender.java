/*
 * Sends a session as a GET on a new client, after checking that some network is connected. With no
 * connection it shows a short toast and returns null, so callers must handle null. The toast is in
 * Chinese when MapServiceUtil.useBaiduMap() is true and in English otherwise. When connected, it
 * sets a user agent with the device model, Android release, app version and map provider, then
 * issues the request with the session as its own response handler.
 */
package com.zenbeza.network.strategy.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

import com.drarivia.watch.util.MapServiceUtil;
import com.loopj.android.http.AsyncHttpClient;

public final class SessionSender{	
	public final static AsyncHttpClient send(Context context, BaseSession session){
		boolean connected = true;
		
		AsyncHttpClient client  = ClientFactory.createClient();
		
		ConnectivityManager connManager  = 
			(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		// Connected stays true only if some network reports CONNECTED. A null manager or an empty
		// network list counts as offline.
		if (connManager != null){
			NetworkInfo[] allNetInfo = connManager.getAllNetworkInfo();
			if (allNetInfo != null && allNetInfo.length > 0){
				connected = false;
				for (int i=0;i<allNetInfo.length;i++){
					if (allNetInfo[i].getState() == NetworkInfo.State.CONNECTED){
						connected = true;
						break;
					}
				}
			}
			else
				connected = false;
		}	
		else
			connected = false;
		
		if (!connected){
			Toast tip = Toast.makeText(
					context, 
					MapServiceUtil.useBaiduMap()
					? "请连接网络"
					: "pls.connect network.", 
					Toast.LENGTH_SHORT);
			tip.show();
			client = null;
		}
		else{
			final String provider = MapServiceUtil.useBaiduMap() ? "Baidu" : "GoogleMap";
			// For example, model X, release 10, version 2.1 and Baidu give
			// "X-Android-10;Tracker-2.1;Baidu".
			client.setUserAgent(Build.MODEL + "-" + "Android-" + Build.VERSION.RELEASE + ";Tracker-" + getAppVersion(context) + ";"+provider);
			// Without params the request goes to the bare URL. getRequestParams is called twice,
			// so a session that builds fresh params builds them twice.
			if (session.getRequestParams() != null)
				client.get(context, session.getUrl(), session.getRequestParams(), session.getResponseHandler());
			else
				client.get(context, session.getUrl(), session.getResponseHandler());
		}
		
		return client;
	}
	
	/**
	 * Any lookup failure is swallowed and yields an empty string, which makes the user agent read
	 * ";Tracker-;" followed by the provider.
	 */
	private static String getAppVersion(Context context){
		String ver = "";
		
		try{
			ver = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			
			if (ver == null || ver.length() <= 0)
				ver = "";
		}
		catch(Exception ex){
		}
		
		return ver;
	}
}
