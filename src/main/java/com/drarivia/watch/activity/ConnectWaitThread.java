/*
 * Polls the app's Bluetooth LE connection state every half second for roughly six seconds and
 * reports the result to the activity's timeoutHandler2. Success sends message 0. On timeout it
 * first calls disconnectBle, then sends message 1. Because this runs as its own thread, results
 * reach the UI only through that handler.
 */
package com.drarivia.watch.activity;

import android.os.Message;
import android.util.Log;

final class ConnectWaitThread extends Thread {
    final InTheSideActivity activity;

    ConnectWaitThread(InTheSideActivity inTheSideActivity) {
        super();
        this.activity = inTheSideActivity;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    @Override
    public final void run() {
        boolean bConnected = false;
        long startTime = System.currentTimeMillis();
        // Elapsed time is checked before each sleep, so the last poll can land past 6000 ms. For
        // example, a check at 5900 ms passes, sleeps until about 6400 ms, and still tests the
        // connection once more.
        while (System.currentTimeMillis() - startTime <= 6000) {
            try {
                // An interrupt is only logged; polling continues until connected or timed out.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (this.activity.app.isBleConnected()) {
                Log.d("debug", "---success-----");
                Message message = new Message();
                message.what = 0;
                this.activity.timeoutHandler2.sendMessage(message);
                bConnected = true;
                break;
            }

        }
        if (!bConnected) {
            Log.d("debug", "---fail-----");
            // The connection attempt is torn down before the failure message is sent.
            this.activity.app.disconnectBle();
            Message message = new Message();
            message.what = 1;
            this.activity.timeoutHandler2.sendMessage(message);
        }
    }
}
