/*
 * Turns three app-defined broadcast actions into messages on the application's mainHandler. Fence
 * warnings become what 1 and status uploads what 3, each carrying the "tcpJson" extra as obj. A
 * disconnect becomes an empty what 2. Other actions are ignored.
 */
package com.drarivia.watch.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.Log;

/**
 * 应用广播接收器
 */
final class ApplicationReceiver extends BroadcastReceiver {
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		
		// equals is called on getAction(), so a broadcast with no action throws
		// NullPointerException here.
		if (intent.getAction().equals("com.drarivia.watch.fence.warn")) {
			//围栏信息
			Log.d("debug", "------ApplicationBroadcastReceiver-------ACTION_FENCEWARN");
			Message message = application.mainHandler.obtainMessage();
			message.what = 1;
			message.obj = intent.getSerializableExtra("tcpJson");
			application.mainHandler.sendMessage(message);
		} else if (intent.getAction().equals("com.drarivia.watch.disconnect")) {
			//蓝牙连接断开
			application.mainHandler.sendEmptyMessage(2);
		}else if (intent.getAction().equals("com.drarivia.watch.status")) {
			Log.d("debug", "------ApplicationBroadcastReceiver-------ACTION_STATUS");
			Message message = application.mainHandler.obtainMessage();
			message.what = 3;
			message.obj = intent.getSerializableExtra("tcpJson");
			application.mainHandler.sendMessage(message);
		}
	}
	
	final BaseApplication application;
	private ApplicationReceiver(BaseApplication application) {
		this.application = application;
	}

	/**
	 * Package-visible constructor; the byte argument is ignored and the call just delegates to the
	 * private one.
	 */
	ApplicationReceiver(BaseApplication application, byte unused) {
		this(application);
	}
}
