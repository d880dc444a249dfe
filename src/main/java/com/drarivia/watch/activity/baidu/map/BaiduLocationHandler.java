/*
 * Turns a location broadcast forwarded as message 1 into a map point for the fence screen. It
 * reads only the first reported fix and scales its millionths-of-a-degree values to degrees, e.g.
 * "39915000" gives 39.915. It then converts the point, stores it as both the target and pending
 * location on the activity, and starts a reverse geocode for it.
 */
package com.drarivia.watch.activity.baidu.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.drarivia.watch.tcp.json.LocJson;
import com.drarivia.watch.tcp.json.LocationJson;

/*定位TCP回调处理*/
final class BaiduLocationHandler extends Handler {
	final SettingFenceBaiduActivity activity;
	BaiduLocationHandler(SettingFenceBaiduActivity tracingBaiduActivity) {
		activity = tracingBaiduActivity;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			LocationJson tcpJson = (LocationJson) msg.obj;
			// An absent or empty list leaves the activity's locations unchanged and starts no
			// geocode.
			if (tcpJson.getLoc() != null && tcpJson.getLoc().size() > 0) {
				LocJson loc = tcpJson.getLoc().get(0);
				// 经纬度以百万分之一度传输
				double lat = Double.parseDouble(loc.getLa()) / 1E06;
				double lng = Double.parseDouble(loc.getLo()) / 1E06;
				final LatLng point = new LatLng(lat, lng);
				activity.targetLocation = GpsCoordinateHelper.convertFromGps(point);
				activity.pendingLocation = activity.targetLocation;
				activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(activity.pendingLocation));
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
