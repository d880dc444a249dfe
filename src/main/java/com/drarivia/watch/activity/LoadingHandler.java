/*
 * Calls LoadingActivity.enterNextActivity on the handler's thread when message 1 arrives; every
 * other code is ignored.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;

final class LoadingHandler extends Handler {
    final LoadingActivity activity;

    LoadingHandler(LoadingActivity loadingActivity) {
        super();
        this.activity = loadingActivity;

    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoadingActivity.enterNextActivity(this.activity);
                break;
        }
    }
}
