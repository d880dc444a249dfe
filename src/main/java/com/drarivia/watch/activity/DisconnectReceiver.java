/*
 * Listens for the app's disconnect broadcast and forwards it to the side screen's timeoutHandler2
 * as an empty message 2, the same code InTheSideStatusHandler uses to reset to the unconnected
 * state.
 */
package com.drarivia.watch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DisconnectReceiver extends BroadcastReceiver {
    final InTheSideActivity activity;

    private DisconnectReceiver(InTheSideActivity inTheSideActivity) {
        super();
        this.activity = inTheSideActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    DisconnectReceiver(InTheSideActivity inTheSideActivity, byte marker) {
        this(inTheSideActivity);
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.drarivia.watch.disconnect")) {
            this.activity.timeoutHandler2.sendEmptyMessage(2);
        }
    }
}
