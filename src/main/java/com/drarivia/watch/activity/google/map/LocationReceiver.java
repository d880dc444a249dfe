/*
 * Forwards location broadcasts to the device location screen. For the single-location action it
 * wraps the LocationJson extra in a message 1 for the activity's handler, which then does the
 * parsing on its own thread.
 */
package com.drarivia.watch.activity.google.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.drarivia.watch.tcp.json.LocationJson;

final class LocationReceiver extends BroadcastReceiver {
    final MyLocationGoogleActivity activity;
    
    private LocationReceiver(MyLocationGoogleActivity activ) {
        super();
        this.activity = activ;
    }

    /**
     * The byte argument is ignored; it only gives this package-visible constructor a signature
     * distinct from the private one.
     */
    LocationReceiver(MyLocationGoogleActivity activ, byte ignored) {
        this(activ);
    }

    @Override
    public final void onReceive(Context ct, Intent i) {
        if (i.getAction().equals("com.drarivia.watch.single.ind")) {
            LocationJson tcp = (LocationJson) i
                    .getSerializableExtra("tcpJson");

            Message msg = activity.handler.obtainMessage();
            msg.what = 1;
            msg.obj = tcp;
            activity.handler.sendMessage(msg);
        }
    }
}
