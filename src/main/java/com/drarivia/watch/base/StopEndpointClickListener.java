/*
 * Click handler that stops the push endpoints through MPushService.stopAllEndPoint, passing the
 * owning MainActivity; it is the counterpart of the start handler.
 */
package com.drarivia.watch.base;

import android.view.View;

import com.drarivia.watch.transport.MPushService;

final class StopEndpointClickListener implements View.OnClickListener {
	
	@Override
	public final void onClick(View view) {
		MPushService.stopAllEndPoint(activity);
	}
	
	final MainActivity activity;
	StopEndpointClickListener(MainActivity activity) {
		this.activity = activity;
	}
}
