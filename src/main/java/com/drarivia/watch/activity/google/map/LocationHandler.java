/*
 * Handles location updates for the device location screen on the thread that created it. Message 1
 * takes the first entry of a LocationJson, stores it on the activity, converts its
 * millionth-degree coordinates, labels the source and starts a reverse geocode of the point.
 * Message 2 asks the activity to draw the device marker.
 */
package com.drarivia.watch.activity.google.map;

import android.os.Handler;
import android.os.Message;

import com.drarivia.watch.tcp.json.LocationJson;
import com.google.android.gms.maps.model.LatLng;

/**
 * 位置数据返回后处理
 * 
 */
final class LocationHandler extends Handler {
    final MyLocationGoogleActivity activity;

    LocationHandler(MyLocationGoogleActivity activ) {
        super();
        this.activity = activ;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        // 收到广播的位置数据后
        case 1:
        	LocationJson locJson = (LocationJson) msg.obj;
            if(locJson.getLoc() != null && locJson.getLoc().size() > 0){
                	activity.locJson = locJson.getLoc().get(0);
                    
                    double laDouble = Double.parseDouble(activity.locJson.getLa()) / 1000000; // 纬度
                    double lnDouble = Double.parseDouble(activity.locJson.getLo()) / 1000000; // 经度
                    
                    // Only an slType of exactly "gps" counts as GPS; a null or any other value is
                    // shown as LBS.
                    if(locJson.getSlType() != null && locJson.getSlType().equals("gps")){
                    	activity.gpsTag = "GPS";
                    }else{
                    	activity.gpsTag = "LBS";
                    }
                    activity.selectedPoint = new LatLng(laDouble, lnDouble);
                    activity.addressResolver.reverseGeocode(activity.selectedPoint);
                    
            }
           
        	break;
        case 2:
            MyLocationGoogleActivity.drawDeviceMarker(activity);
            break;
        }
        super.handleMessage(msg);
    }
}
