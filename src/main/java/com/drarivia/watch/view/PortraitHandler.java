/*
 * Runs on the thread of the Looper it is given. For a message with code 1 that carries a Portrait,
 * it calls Portrait.drawLocalFile with it. Other codes and messages with a null object are
 * ignored, and the cast requires obj to be a Portrait.
 */
package com.drarivia.watch.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 头像处理类
 */
final class PortraitHandler extends Handler {

	/**
	 * 构造函数
	 * 
	 * @param paramLooper 循环对象
	 */
	PortraitHandler(Looper paramLooper) {
		super(paramLooper);
	}
	
	/**
	 * 消息处理
	 */
	@Override
	public final void handleMessage(Message paramMessage) {
		
		switch (paramMessage.what) {
		case 1:
			if (paramMessage.obj != null) {

				Portrait.drawLocalFile((Portrait) paramMessage.obj);
			}
			break;
		}
	}
}
