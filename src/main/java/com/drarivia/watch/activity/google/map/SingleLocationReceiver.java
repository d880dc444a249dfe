/*
 * Forwards a single-location broadcast to SettingFenceGoogleActivity. For the
 * "com.drarivia.watch.single.ind" action, it takes the LocationJson stored under "tcpJson" and
 * sends it as message 1 to the activity's handler, so the location is handled on that handler's
 * thread.
 */
package com.drarivia.watch.activity.google.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.drarivia.watch.tcp.json.LocationJson;

final class SingleLocationReceiver extends BroadcastReceiver {
    private SingleLocationReceiver(SettingFenceGoogleActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this constructor only makes the private one reachable from the
     * package.
     */
    SingleLocationReceiver(SettingFenceGoogleActivity activity, byte b) {
        this(activity);
    }

    final SettingFenceGoogleActivity activity;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.drarivia.watch.single.ind")) {
            LocationJson obj = (LocationJson) intent.getSerializableExtra("tcpJson");
            Message message = this.activity.handler.obtainMessage();
            message.what = 1;
            message.obj = obj;
            this.activity.handler.sendMessage(message);
        }
    }
}
