/*
 * Starts a search only when no animation is running and the app reports no Bluetooth LE
 * connection. Taps while animating or already connected are ignored.
 */
package com.drarivia.watch.activity;

import android.view.View;

final class InTheSideConnectClickListener implements View.OnClickListener {
    final InTheSideActivity activity;

    InTheSideConnectClickListener(InTheSideActivity inTheSideActivity) {
        this.activity = inTheSideActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v) {
        if (!this.activity.animating && !this.activity.app.isBleConnected()) {
            this.activity.startSearch();
        }
    }
}
