/*
 * Broadcast receiver whose onReceive does nothing with the context or intent it gets.
 */
package com.drarivia.watch.transport;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MPushWacher extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
