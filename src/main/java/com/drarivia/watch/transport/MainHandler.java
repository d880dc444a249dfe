/*
 * Handles the service's message codes. A start checks login first and turns into a release when
 * nobody is logged in. A release shuts down the proxy, cancels the heartbeat and stops the
 * service.
 */
package com.drarivia.watch.transport;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zenbeza.account.share.LoginAccountInfo;

final class MainHandler extends Handler {
	final MPushService service;

	public MainHandler(MPushService service) {
		super();
		this.service = service;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Logs the code and both int arguments of every message before it is dispatched.
		Log.d("lzf", "MainHandler -- msg:" + msg.what + " arg1:" + msg.arg1 + " arg2:" + msg.arg2);

		switch (msg.what) {
		case MPushService.HANDLER_MAIN_INITIAL:
			// 如果用户已登陆才启动长连接
			if (LoginAccountInfo.isLoggedIn()) {
				MProxy.initial(service.getApplicationContext());
			}
			else {
				// Posted as a new message, so the release runs after any messages already queued,
				// not inside this call.
				service.mMainHandler.sendEmptyMessage(MPushService.HANDLER_MAIN_RELEASE);
			}
			break;
		case MPushService.HANDLER_MAIN_RELEASE:
			// Order matters: the proxy is shut down before the alarm is cancelled and the service
			// stops itself.
			MProxy.deinitial();
			service.stopHeartBeat();
			service.stopSelf(); // 告知系统service已被停掉
			break;

		case MPushService.HANDLER_MAIN_SENDMESSAGE:
			break;
		}
	}
}
