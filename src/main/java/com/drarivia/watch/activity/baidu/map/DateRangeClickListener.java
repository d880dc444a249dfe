/*
 * Checks the start and end picked in a DateRangeDialog before passing them to
 * HistoryTrackBaiduActivity. A zero or reversed span is refused with a toast, and so is a span of
 * 30 or more whole days. A valid span is copied into the activity, a track request is started and
 * the dialog closes.
 */
package com.drarivia.watch.activity.baidu.map;

import android.view.View;
import android.view.View.OnClickListener;

import com.drarivia.watch.R;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.DateRangeDialog;

import java.util.Date;

final class DateRangeClickListener implements OnClickListener {
    final HistoryTrackBaiduActivity activity;

    private final DateRangeDialog dateRange;

    DateRangeClickListener(HistoryTrackBaiduActivity activity,
                           DateRangeDialog dateRange) {
        this.activity = activity;
        this.dateRange = dateRange;
    }

    @Override
    public final void onClick(View v) {
        Date startDate = dateRange.getStartDate();
        Date endDate = dateRange.getEndDate();
        // Counts whole days with truncation at 86,400,000 ms per day, so 29 days 23 hours gives 29
        // and passes, while exactly 30 days gives 30 and is refused.
        int days = (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
        if (endDate.getTime() - startDate.getTime() <= 0) {
            ToastUtil.show(activity.activityContext,
                    activity.getString(R.string.select_time_err_msg));
        } else {

            if (days >= 30) {
                ToastUtil.show(activity.activityContext,
                        activity.getString(R.string.select_time_err_max));
            } else {
                activity.startDate = dateRange.getStartDate();
                activity.endDate = dateRange.getEndDate();
                activity.requestTrackList();
                dateRange.dismiss();
            }

        }
    }
}
