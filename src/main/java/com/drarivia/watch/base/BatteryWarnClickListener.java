/*
 * Click handler that sends a battery-warning tracker SMS with argument 60 through MProxy to a
 * fixed number; the clicked view is ignored.
 */
package com.drarivia.watch.base;

import android.view.View;

import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.transport.message.TrackerSmsAS1;

final class BatteryWarnClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		MProxy.sendMessage(MMessageUtil.getSmsAs1(TrackerSmsAS1.getBatteryWarn(60),"10000000003"));
	}
	
	final MainActivity activity;
	BatteryWarnClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
