/*
 * Handles code 5 from registration by passing the activity's email and the returned limit time to
 * Tracer.log, with AppConfig.debug as the first argument; other codes are ignored.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;

import com.drarivia.watch.util.AppConfig;
import com.zenbeza.business.http.pojo.ActivateMobileGson;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;

final class RegisterHandler extends Handler {
	final RegisterActivity activity;

	RegisterHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 5:
			// For code 5, msg.obj must be an ActivateMobileGson, or the cast throws.
			ActivateMobileGson activateMobileGson = (ActivateMobileGson) msg.obj;
			Tracer.log(AppConfig.debug, "log", CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + ":" + "register-----strPhoneNum------------" + activity.email);
			Tracer.log(AppConfig.debug, "log", CommonUtil.formatTime("yyyy-MM-dd HH:mm:ss") + ":" + "register-----activateMobileGson.getImitTime()------------" + activateMobileGson.getLimitTime());
		}
	}
}
