/*
 * Click handler that starts all push endpoints via MPushService.startAllEndPoint, passing the
 * owning MainActivity.
 */
package com.drarivia.watch.base;

import android.view.View;

import com.drarivia.watch.transport.MPushService;

final class StartEndpointClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		MPushService.startAllEndPoint(activity);
	}
	
	final MainActivity activity;
	StartEndpointClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
