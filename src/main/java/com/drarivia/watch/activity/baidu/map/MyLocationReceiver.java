/*
 * Relays three broadcasts to MyLocationBaiduActivity. A watch position report is forwarded
 * unchanged as message 1 with its LocationJson. A phone location success with nonzero coordinates
 * shows a toast, stores targetLocation and posts message 2, and a failure only shows a toast. The
 * real work is left to the activity's handler, which reads the fields set here, so targetLocation
 * is assigned before message 2 is sent.
 */
package com.drarivia.watch.activity.baidu.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;
import com.drarivia.watch.R;
import com.drarivia.watch.tcp.json.LocationJson;
import com.drarivia.watch.util.ToastUtil;

final class MyLocationReceiver extends BroadcastReceiver {
	final MyLocationBaiduActivity activity;

	private MyLocationReceiver(MyLocationBaiduActivity activity) {
		this.activity = activity;
	}

	MyLocationReceiver(MyLocationBaiduActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("com.drarivia.watch.single.ind")) {
			// 手表位置返回
			LocationJson tcpJson = (LocationJson) intent
					.getSerializableExtra("tcpJson");
			Message msg = activity.handler.obtainMessage();
			msg.what = 1;
			msg.obj = tcpJson;
			activity.handler.sendMessage(msg);
		} else if (action.equals("com.drarivia.watch.my.location.success")) {
			// 定位成功
			double latitude = intent.getDoubleExtra("la", 0);
			double longitude = intent.getDoubleExtra("lo", 0);
			// Missing extras read as 0, so a zero coordinate on either axis counts as no fix.
			if (latitude != 0 && longitude != 0) {
				ToastUtil.show(activity.activityContext, activity.getString(R.string.current_locate_success));
				activity.targetLocation = new LatLng(latitude, longitude);
				activity.handler.sendEmptyMessage(2);
			}
		} else if (action.equals("com.drarivia.watch.my.location.fail")) {
			// 定位失败
			ToastUtil.show(activity.activityContext, activity.getString(R.string.current_locate_fail));
		}
	}
}
