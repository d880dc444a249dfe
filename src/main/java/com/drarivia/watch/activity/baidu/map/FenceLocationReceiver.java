/*
 * Forwards single-location broadcasts to the fence activity's handler, so the location payload is
 * processed on the handler's thread rather than inside the receiver.
 */
package com.drarivia.watch.activity.baidu.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.drarivia.watch.tcp.json.LocationJson;

/*收到定位广播*/
final class FenceLocationReceiver extends BroadcastReceiver {
	final SettingFenceBaiduActivity activity;

	private FenceLocationReceiver(SettingFenceBaiduActivity tracingBaiduActivity) {
		activity = tracingBaiduActivity;
	}

	FenceLocationReceiver(SettingFenceBaiduActivity tracingBaiduActivity, byte flag) {
		this(tracingBaiduActivity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		final String action = intent.getAction();
		// Any other action is ignored.
		if (action.equals("com.drarivia.watch.single.ind")) {
			LocationJson tcpJson = (LocationJson) intent.getSerializableExtra("tcpJson");
			Message message = activity.handler.obtainMessage();
			// The payload travels as msg.obj under code 1, so the receiving handler must read the
			// same code.
			message.what = 1;
			message.obj = tcpJson;
			activity.handler.sendMessage(message);
		}
	}
}
