/*
 * Applies location events to MyLocationBaiduActivity. Message 1 carries the watch's LocationJson:
 * its first entry is scaled, converted from GPS, stored as currentLocation with auto-centring on,
 * labelled GPS or LBS, and sent for reverse geocoding, whose result arrives through the activity's
 * GeoCoder listener. Message 2 follows a phone fix; it turns auto-centring off and refreshes the
 * map.
 */
package com.drarivia.watch.activity.baidu.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.drarivia.watch.tcp.json.LocationJson;

final class MyLocationHandler extends Handler {
	final MyLocationBaiduActivity activity;

	MyLocationHandler(MyLocationBaiduActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LocationJson tcpJson = (LocationJson) msg.obj;
			if (tcpJson.getLoc() != null && tcpJson.getLoc().size() > 0) {
				activity.locJson = tcpJson.getLoc().get(0);
				// Coordinates come as integer millionths of a degree, e.g. "22543096" becomes
				// 22.543096.
				double latitude = Double.parseDouble(activity.locJson.getLa()) / 1000000;
				double longitude = Double.parseDouble(activity.locJson.getLo()) / 1000000;
				// 计算经纬度
				activity.currentLocation = GpsCoordinateHelper.convertFromGps(new LatLng(latitude,longitude));
				activity.autoCenter = true;
				if (tcpJson.getSlType() != null
						&& tcpJson.getSlType().equals("gps")) {
					activity.locationType = "GPS";
				} else {
					activity.locationType = "LBS";
				}
				ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
				.location(activity.currentLocation);
				activity.geoCoder.reverseGeoCode(reverseGeoCodeOption);
			}
			break;
		case 2:
			activity.autoCenter = false;
			activity.refreshMap();
			break;
		}
		super.handleMessage(msg);
	}
}
