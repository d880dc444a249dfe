/*
 * Click handler that calls MPushService.startAllEndPoint, the same call StartEndpointClickListener
 * makes, passing the owning activity.
 */
package com.drarivia.watch.base;

import android.view.View;

import com.drarivia.watch.transport.MPushService;

final class RestartEndpointClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		MPushService.startAllEndPoint(activity);
	}
	
	final MainActivity activity;
	RestartEndpointClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
