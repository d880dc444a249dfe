package com.drarivia.watch.activity;

import com.drarivia.watch.R;
import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.ToastUtil;

import java.util.Date;

/**
 * Save callback for the alarm request; on server error "0" it records a local clock history entry
 * and closes the screen.
 */
class ClockSettingActivity$2 implements BaseHttpResponseListenerInterface {
	final ClockSettingActivity activity;

	private final String dayNames;

	private final String time;

	ClockSettingActivity$2(ClockSettingActivity activity, String dayNames,
			String time) {
		this.activity = activity;
		this.dayNames = dayNames;
		this.time = time;
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			CommonJson refreshDateJson = (CommonJson) obj;
			// Any other error code, or an onFailure, only shows a toast and keeps the screen open
			// for a retry.
			if (refreshDateJson.getError().equals("0")) {
				ClockRecord record = new ClockRecord();
				record.setUserId(AccountPrefs.getPref(activity.activityContext,
						"userId"));
				record.setEqId(activity.app.currentDevice.eqId);
				record.setAddTime(DateFormatter.format(new Date(),
						"yyyy-MM-dd HH:mm:ss"));
				// The stored text is the reminder label, the day names, then the time, e.g.
				// "<label> Monday Wednesday  07:05".
				record.setContent(activity.getString(R.string.clock_register_remind) + " " + dayNames + " " + time);

				ClockRecordOperater.addOrUpdateClockRecord(
						activity.activityContext, record);
				activity.finish();
			} else {
				ToastUtil.show(activity.activityContext,
						activity.getString(R.string.clock_register_failed));
			}
		}
	}

	@Override
	public void onFailure(Object obj) {
		ToastUtil.show(activity.activityContext, activity.getString(R.string.clock_register_failed));
	}
}
