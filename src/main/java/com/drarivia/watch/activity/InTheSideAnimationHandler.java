/*
 * Starts the pulse rings one at a time. Messages 1, 2 and 3 start the second, third and fourth
 * ring views with their own pulse sets and make them visible, and other codes do nothing. The
 * delay between rings depends on when the messages are posted.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class InTheSideAnimationHandler extends Handler {
    final InTheSideActivity activity;

    InTheSideAnimationHandler(InTheSideActivity activity) {
        super();
        this.activity = activity;

    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The animation is started before the view becomes visible, so the ring appears
            // already animating.
            this.activity.ringView2.startAnimation(this.activity.pulseSet);
            this.activity.ringView2.setVisibility(View.VISIBLE);
        } else if (msg.what == 2) {
            this.activity.ringView3.startAnimation(this.activity.pulseSet2);
            this.activity.ringView3.setVisibility(View.VISIBLE);
        } else if (msg.what == 3) {
            this.activity.ringView4.startAnimation(this.activity.pulseSet3);
            this.activity.ringView4.setVisibility(View.VISIBLE);
        }
        super.handleMessage(msg);
    }
}
