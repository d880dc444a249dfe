/*
 * Handles a location fix by storing the city and, when the city is non-empty, the coordinates on
 * the application. It then broadcasts success with latitude and longitude, or failure, and finally
 * stops the location client.
 */
package com.drarivia.watch.base;

import android.content.Intent;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

/**
 * 定位结果监听
 */
public final class LocationListener implements BDLocationListener {
	
	@Override
	public final void onReceiveLocation(BDLocation location) {
		
		// The city from the location result is stored in cityName; an empty city clears
		// lastLatLng.
		application.cityName = location.getCity();
		if (application.cityName != null && application.cityName.length()>0) {
			application.lastLatLng = new LatLng(location.getLatitude(), location.getLongitude());
		}else{
			application.lastLatLng = null;
		}
		
		Log.d("debug", "currentCity="+application.cityName);
		Intent intent = new Intent();
		// Success depends only on a non-null city. An empty city still broadcasts success with
		// coordinates, even though lastLatLng was just cleared.
		if (application.cityName != null) {
			intent.setAction("com.drarivia.watch.my.location.success");
			intent.putExtra("la", location.getLatitude());
			intent.putExtra("lo", location.getLongitude());
		}
		else
		{
			intent.setAction("com.drarivia.watch.my.location.fail");
		}
		// The "la" and "lo" extras are doubles; the failure broadcast carries no extras.
		application.appContext.sendBroadcast(intent);
		application.locationClient.stop();
	}
	
	final BaseApplication application;
	public LocationListener(BaseApplication application) {
		this.application = application;
	}
}
