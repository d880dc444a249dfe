/*
 * Confirms the dropdown picker. It copies the year, month and day wheel positions into the
 * activity's selected fields, toasts them, and closes the popup.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.util.ToastUtil;

final class HeartRateConfirmClickListener implements View.OnClickListener {
    final HeartRateActivity activity;

    HeartRateConfirmClickListener(HeartRateActivity heartRateActivity) {
        this.activity = heartRateActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        // The stored values are raw wheel indexes; only the toast converts them. Year index n
        // shows as 1900 + n, and month or day index 0 shows as 1.
        activity.selectedYear = activity.yearWheel.getCurrentItem();
        activity.selectedMonth = activity.monthWheel.getCurrentItem();
        activity.selectedDay = activity.dayWheel.getCurrentItem();
        ToastUtil.show(activity.activityContext, "year=" + (1900 + activity.selectedYear) + "/month=" + (1 + activity.selectedMonth) + "/day="
                + (activity.selectedDay + 1));
        activity.dropdownPopup.dismiss();
    }
}
