/*
 * For message 0, tells the fence list activity's adapter to redraw. It runs on the looper of the
 * thread that created it, and other codes are ignored.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;

final class FencesRefreshHandler extends Handler {
    final FencesListActivity activity;

    FencesRefreshHandler(FencesListActivity fencesListActivity) {
        super();
        this.activity = fencesListActivity;
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                this.activity.adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
