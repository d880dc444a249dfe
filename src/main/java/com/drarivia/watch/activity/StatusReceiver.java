/*
 * Receives the app's status-refresh broadcast and sends an empty message 1 to the main watch
 * activity's handler, the code MainWatchHandler treats as a status refresh. Other actions are
 * ignored.
 */
package com.drarivia.watch.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class StatusReceiver extends BroadcastReceiver {
    final MainWatchActivity activity;

    private StatusReceiver(MainWatchActivity mainWatchActivity) {
        super();
        this.activity = mainWatchActivity;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    StatusReceiver(MainWatchActivity mainWatchActivity, byte marker) {
        this(mainWatchActivity);
    }

    /* (non-Javadoc)
     * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("com.drarivia.watch.refresh.status")) {
            Log.d("debug", "mainWatchActivity receive--------------BaseApplication.ACTION_STATUS---------");
            this.activity.handler.sendEmptyMessage(1);
        }
    }
}
