/*
 * Closes the fence-type dialog without touching the fence model, unlike the two type buttons built
 * beside it.
 */
package com.drarivia.watch.activity.google.map;

import android.view.View;

/**
 * 取消
 * 
 */
final class CancelClickListener implements View.OnClickListener {

    final SettingFenceGoogleActivity activity;

    CancelClickListener(SettingFenceGoogleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.typeDialog.dismiss();
    }
}
