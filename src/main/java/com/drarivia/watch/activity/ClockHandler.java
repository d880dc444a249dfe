/*
 * Runs on the handler's thread to apply clock events to ClockActivity, whose fields it reads and
 * writes directly. Code 0 starts the countdown from the clock's timestamp, and shows the clock and
 * delete rows only when a time or a repeat date is set. Code 1 stores a reminder record, then
 * clears the clock and stops the countdown. Code 2 asks the activity to refresh.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.DateFormatter;

import java.util.Date;

/**
 * 闹钟消息
 *
 */
final class ClockHandler extends Handler {
	final ClockActivity activity;

	ClockHandler(ClockActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		ClockRecord record;
		switch (msg.what) {
			case 0:
				// A clear (what 1) may have set clockInfo to null before this message ran.
				if (activity.clockInfo == null)
					break;
				activity.counting = true;
				// Throws if the timestamp is not numeric.
				activity.timestamp= Long.parseLong(activity.clockInfo.getT());
				activity.startCountdown();
				activity.updateViews();
				// The rows are shown when either field is a non-empty string; a non-empty time
				// with an empty repeat date still shows them.
				if (activity.clockInfo != null && ((activity.clockInfo.getTime() != null && activity.clockInfo
						.getTime().length() > 0) || (activity.clockInfo
						.getRepeatdate() != null && activity.clockInfo
						.getRepeatdate().length() > 0))) {
					activity.clockLayout.setVisibility(View.VISIBLE);
					activity.deleteLayout.setVisibility(View.VISIBLE);
				} else {
					activity.clockLayout.setVisibility(View.GONE);
					activity.deleteLayout.setVisibility(View.GONE);
				}
				break;
			case 1:
				// The record is built first because its content reads clockInfo, which is set to
				// null further down.
				record = new ClockRecord();
				record.setUserId(AccountPrefs.getPref(activity.activityContext, "userId"));
				record.setEqId(activity.app.currentDevice.eqId);
				record.setAddTime(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
				record.setContent(activity.getString(R.string.clock_remind) + activity.repeatDays.toString() + activity.clockInfo.getTime());
				ClockRecordOperater.addOrUpdateClockRecord(activity.activityContext, record);
				activity.timeText.setText("");
				activity.repeatText.setText("");
				activity.clockInfo = null;
				// removeCallbacks runs only when a countdown runnable exists; with none, counting
				// keeps its current value.
				if (activity.countdownRunnable != null) {
					activity.handler.removeCallbacks(activity.countdownRunnable);
					activity.counting = false;
				}
				activity.countdownText.setText("");
				activity.clockLayout.setVisibility(View.GONE);
				activity.deleteLayout.setVisibility(View.GONE);
				break;
			case 2:
				activity.refresh();
				break;
		}
		// Every message, handled or not, is passed on to the base Handler after the switch.
		super.handleMessage(msg);
	}

}
