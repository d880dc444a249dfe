/*
 * Receives message codes for the remote nursing screen; handleMessage reads msg.what but acts on
 * no code.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 远程看护记录请求消息
 * */
final class RemoteNursingHandler extends Handler {
	final RemoteNursingActivity activity;

	RemoteNursingHandler(RemoteNursingActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		int what = msg.what;
	}
}
