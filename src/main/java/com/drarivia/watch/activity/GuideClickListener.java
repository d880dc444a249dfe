/*
 * On click, calls GuideActivity.saveNotFirstIn and then goToMainWatch for the owning activity, in
 * that order, so the saved state is written before navigation starts.
 */
package com.drarivia.watch.activity;

import android.view.View;

final class GuideClickListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideClickListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        GuideActivity.saveNotFirstIn(this.activity);
        GuideActivity.goToMainWatch(this.activity);
    }
}
