/*
 * Starts InTheSideActivity from the main watch screen, then dismisses the option dialog that was
 * passed in.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.view.View;

import com.drarivia.watch.view.OptionDialog;

final class MainWatchMenuClickListener implements View.OnClickListener {
    final MainWatchActivity activity;

    private final OptionDialog dialog;

    MainWatchMenuClickListener(MainWatchActivity mainWatchActivity, OptionDialog dialog) {
        this.activity = mainWatchActivity;
        this.dialog = dialog;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity.activityContext, InTheSideActivity.class);
        this.activity.startActivity(intent);
        // The dialog is dismissed only after the activity start has been requested.
        this.dialog.dismiss();
    }

}
