/*
 * Runs fence-screen updates on the thread whose looper created it, which is the main thread for
 * the activity's field initializer, so geocoding threads post here instead of touching views.
 * Message 0 follows a successful address search, message 1 carries a device LocationJson, and
 * message 2 reports a failed search.
 */
package com.drarivia.watch.activity.google.map;

import android.os.Handler;
import android.os.Message;

import com.drarivia.watch.R;
import com.drarivia.watch.tcp.json.LocJson;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.tcp.json.LocationJson;
import com.google.android.gms.maps.model.LatLng;

final class FenceHandler extends Handler {
    final SettingFenceGoogleActivity activity;

    FenceHandler(SettingFenceGoogleActivity activ) {
        super();
        this.activity = activ;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            // The dialog is nulled after dismissal so that a later message 2 finds no dialog to
            // dismiss again.
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
                activity.loadingDialog = null;
            }
            activity.searchInput.setText("");
            // 刷新显示围栏
            activity.refreshMap(activity.fenceCenter);
            break;
        case 1:
            LocationJson tcpJson = (LocationJson) msg.obj;
            if(tcpJson.getLoc() != null && tcpJson.getLoc().size() > 0){
                LocJson loc = tcpJson.getLoc().get(0);
                
                // Coordinates arrive as millionths of a degree, so "22543096" becomes 22.543096; a
                // non-numeric string throws NumberFormatException here.
                double laDouble = Double.parseDouble(loc.getLa()) / 1000000; // 纬度
                double lnDouble = Double.parseDouble(loc.getLo()) / 1000000; // 经度
                activity.deviceLocation = new LatLng(laDouble, lnDouble);
                
                // 获取设备位置对应的地址
                activity.pendingLocation = activity.deviceLocation;
                // The address comes back later on a background thread and is cached under
                // pendingLocation, which was just set to this same point.
                activity.locationHelper.reverseGeocode(
                        activity.pendingLocation);
                activity.refreshMap(activity.fenceCenter);
            }
            break;
        case 2:
            if (activity.loadingDialog != null) {
                activity.loadingDialog.dismiss();
            }
            ToastUtil.show(activity.activityContext, activity.getString(R.string.fence_get_failed));
            break;
        }
        super.handleMessage(msg);
    }

}
