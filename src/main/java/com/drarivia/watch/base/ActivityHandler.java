/*
 * Handler bound to a BaseActivity whose handleMessage has only a default branch, so each message
 * it receives is ignored.
 */
package com.drarivia.watch.base;

import android.os.Handler;
import android.os.Message;

/**
 * Activity消息处理器
 */
final class ActivityHandler extends Handler {
	
	final BaseActivity activity;
	ActivityHandler(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		switch (message.what) {
			default : break;
		}
	}
}
