/*
 * Sets the fence model to type "1", the one-time fence, refreshes the type label and closes the
 * type dialog.
 */
package com.drarivia.watch.activity.google.map;

import android.view.View;

/**
 * 一次性围栏选择
 * 
 */
final class TypeOneClickListener implements View.OnClickListener {
    final SettingFenceGoogleActivity activity;

    TypeOneClickListener( SettingFenceGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.fenceModel.setType("1");
        activity.updateTypeLabel();
        activity.typeDialog.dismiss();
    }

}
