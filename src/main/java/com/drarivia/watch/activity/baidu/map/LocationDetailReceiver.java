/*
 * Turns phone location broadcasts into updates on LocationDetailBaiduActivity. A success broadcast
 * with usable coordinates stores them as trackPoint and posts message 2 to the activity's handler,
 * so the redraw runs in that handler rather than inside onReceive. A failure broadcast only shows
 * a toast.
 */
package com.drarivia.watch.activity.baidu.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.drarivia.watch.util.ToastUtil;

final class LocationDetailReceiver extends BroadcastReceiver {
    final LocationDetailBaiduActivity activity;

    private LocationDetailReceiver(LocationDetailBaiduActivity activity) {
        this.activity = activity;
    }

    LocationDetailReceiver(LocationDetailBaiduActivity activity, byte ignored) {
        this(activity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.drarivia.watch.my.location.success")) {
            // 定位成功
            double latitude = intent.getDoubleExtra("la", 0);
            double longitude = intent.getDoubleExtra("lo", 0);
            // Both extras default to 0 when absent, so a latitude or longitude of exactly 0 counts
            // as no fix and nothing is updated.
            if (latitude != 0 && longitude != 0) {
                ToastUtil.show(activity.activityContext, "定位成功");
                activity.trackPoint = new LatLng(latitude, longitude);
                activity.handler.sendEmptyMessage(2);
            }
        } else if (action.equals("com.drarivia.watch.my.location.fail")) {
            // 定位失败
            ToastUtil.show(activity.activityContext, "定位失败");
        }
    }
}
