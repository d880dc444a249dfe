/*
 * Checks the start and end dates from the range dialog, then stores them on the history activity,
 * asks it to query the track and closes the dialog. On a bad range it shows a toast and leaves the
 * dialog open.
 */
package com.drarivia.watch.activity.google.map;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.DateRangeDialog;

import java.util.Date;

/**
 * 日期范围选择对话框，确定点击监听
 * 
 */
final class DateRangeClickListener implements View.OnClickListener {
    final HistoryTrackGoogleActivity activity;
    private final DateRangeDialog datePicker;

    /**
     * 构造方法
     * @param actv 历史轨迹界面
     * @param dialog 范围选择对话框
     */
    DateRangeClickListener(HistoryTrackGoogleActivity actv,
            DateRangeDialog dialog) {
        this.activity = actv;
        this.datePicker = dialog;
    }

    @Override
    public final void onClick(View v) {
        Date start = datePicker.getStartDate();
        Date end = datePicker.getEndDate();

        // Counts whole days, truncated by integer division. For example, 29 days 23 hours gives 29
        // and passes, while exactly 30 days gives 30 and is rejected below.
        int totalDays = (int) ((end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24));

        // 结束时间必须晚于开始时间
        if (end.getTime() - start.getTime() <= 0) {
            ToastUtil.show(activity.activityContext, activity.getString(R.string.tip_from_time_must_before_to_time));
            return;
        }
        // 最多选择29天内的
        else {
            if (totalDays >= 30) {
                ToastUtil.show(activity.activityContext, activity.getString(R.string.tip_bad_date_range));
                return;
            }
        }
        activity.startDate = datePicker.getStartDate();
        activity.endDate = datePicker.getEndDate();

        // 发出查询轨迹请求
        activity.queryHistory();
        datePicker.dismiss();
    }
}
