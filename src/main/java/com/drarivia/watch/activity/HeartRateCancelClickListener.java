/*
 * Closes the heart rate activity's dropdown popup without reading the wheels, so the previously
 * selected values stay as they were.
 */
package com.drarivia.watch.activity;

import android.view.View;

final class HeartRateCancelClickListener implements View.OnClickListener {
    final HeartRateActivity activity;

    HeartRateCancelClickListener(HeartRateActivity heartRateActivity) {
        this.activity = heartRateActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.dropdownPopup.dismiss();
    }
}
