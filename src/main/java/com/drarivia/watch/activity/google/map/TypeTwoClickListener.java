/*
 * Sets the fence model to type "2", the long-term fence, refreshes the type label and closes the
 * type dialog.
 */
package com.drarivia.watch.activity.google.map;

import android.view.View;

/**
 * 长期围栏选择
 * 
 */
final class TypeTwoClickListener implements View.OnClickListener {
    final SettingFenceGoogleActivity activity;

    TypeTwoClickListener(SettingFenceGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.fenceModel.setType("2");
        activity.updateTypeLabel();
        activity.typeDialog.dismiss();
    }
}
