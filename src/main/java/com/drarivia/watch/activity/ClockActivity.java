package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.ClockHttp;
import com.drarivia.watch.http.json.ClockJson;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.ConfirmDialog;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.Calendar;

/**
 * The current device's alarm: time, repeat days and the time left until it rings, refreshed
 * every minute. The title bar button opens ClockSettingActivity; the delete row clears the alarm
 * on the server.
 */
public class ClockActivity extends BaseActivity implements View.OnClickListener,
		BaseHttpResponseListenerInterface {
	/**
	 * Indexed by day code minus one: code 1 is Monday and 7 is Sunday. A code outside 1..7 throws
	 * in updateViews.
	 */
	private static final int[] DAY_NAMES = { R.string.monday, R.string.tuesday, R.string.wednesday,
			R.string.thursday, R.string.friday, R.string.saturday, R.string.sunday };

	TextView timeText, repeatText, countdownText;
	View clockLayout, deleteLayout;
	ClockJson clockInfo;
	/** Server time of the last alarm change, in milliseconds; a one-time alarm rings after it. */
	long timestamp;
	boolean counting = false;
	/**
	 * True only between onResume and onPause.
	 */
	boolean autoRefresh = false;
	/** Day names of clockInfo's repeat days, each followed by a space. */
	StringBuilder repeatDays = new StringBuilder();
	/**
	 * It receives message 0 after a successful fetch and message 1 after a successful delete.
	 */
	Handler handler = new ClockHandler(this);
	Runnable countdownRunnable = new ClockTickRunnable(this);
	private ClockHttp clockHttp = new ClockHttp();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clock);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.tittle_clock));
		titleBar.setRightText(getString(R.string.label_add));
		titleBar.setRightClickListener(this);
		timeText = (TextView) findViewById(R.id.clock_time_text);
		repeatText = (TextView) findViewById(R.id.clock_repeat_text);
		countdownText = (TextView) findViewById(R.id.clock_countdown_text);
		clockLayout = findViewById(R.id.clock_layout);
		deleteLayout = findViewById(R.id.clock_delete_layout);
		clockLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		autoRefresh = true;
		// Fetched again on every resume, so edits made in ClockSettingActivity show on return.
		clockHttp.httpPostGetClock(activityContext, this, LoginAccountInfo.getUserIdString(),
				app.currentDevice.eqId, ClockJson.class);
	}

	@Override
	protected void onPause() {
		super.onPause();
		autoRefresh = false;
		// The minute ticks stop while the screen is hidden.
		handler.removeCallbacks(countdownRunnable);
	}

	@Override
	public void onSuccess(Object response) {
		// Only an error of "0" replaces clockInfo. Any other reply leaves the previous alarm on
		// screen.
		if (response instanceof ClockJson && "0".equals(((ClockJson) response).getError())) {
			clockInfo = (ClockJson) response;
			handler.sendEmptyMessage(0);
		}
	}

	@Override
	public void onFailure(Object error) {
		ToastUtil.show(activityContext, getString(R.string.request_error));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clock_delete_layout) {
			final ConfirmDialog dialog = new ConfirmDialog(activityContext).build();
			dialog.setOnConfirmListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					deleteClock();
				}
			});
			dialog.show();
		} else {
			// clockInfo is still null if no fetch has succeeded yet, and it is passed on as it is.
			startActivity(new Intent(this, ClockSettingActivity.class).putExtra("model", clockInfo));
		}
	}

	/** Clears the alarm on the server: an empty time and no repeat days. */
	private void deleteClock() {
		clockHttp.httpPostUpdateClock(activityContext, new BaseHttpResponseListenerInterface() {
			@Override
			public void onSuccess(Object response) {
				CommonJson json = (CommonJson) response;
				if ("0".equals(json.getError()))
					handler.sendEmptyMessage(1);
				else
					ToastUtil.show(activityContext, json.getMessage());
			}

			@Override
			public void onFailure(Object error) {
				ToastUtil.show(activityContext, getString(R.string.request_error));
			}
		}, LoginAccountInfo.getUserIdString(), app.currentDevice.eqId, "", "", app.currentDevice.eqScene,
				CommonJson.class);
	}

	/** Starts the minute ticks; the first refresh runs at once. */
	final void startCountdown() {
		// Removing first keeps a single tick chain even if this is called again.
		handler.removeCallbacks(countdownRunnable);
		handler.post(countdownRunnable);
	}

	final void updateViews() {
		// Cleared first so day names from the previous alarm do not pile up.
		repeatDays.setLength(0);
		String repeat = clockInfo.getRepeatdate();
		if (repeat != null && repeat.length() > 0) {
			for (String day : repeat.split(",")) {
				// Codes are comma separated and trimmed. A non-numeric entry throws
				// NumberFormatException.
				repeatDays.append(getString(DAY_NAMES[Integer.parseInt(day.trim()) - 1])).append(" ");
			}
		}
		timeText.setText(clockInfo.getTime());
		repeatText.setText(repeatDays);
	}

	/**
	 * Shows the time left until the next ring: the next repeat day at the alarm time, or with no
	 * repeat days the first alarm time after the alarm was set (nothing once that has passed).
	 */
	final void refresh() {
		countdownText.setText("");
		// Without an alarm or an "H:MM" time, the countdown stays blank.
		if (clockInfo == null || clockInfo.getTime() == null || clockInfo.getTime().indexOf(':') < 0)
			return;
		String[] hm = clockInfo.getTime().split(":");
		// Wrapping in commas makes contains match whole codes only. For example, "1,13" becomes
		// ",1,13," and does not contain ",3,". A length over 2 means at least one repeat day.
		String repeat = "," + (clockInfo.getRepeatdate() == null ? "" : clockInfo.getRepeatdate().replace(" ", "")) + ",";
		long now = System.currentTimeMillis();
		// Repeating alarms count from now. A one-time alarm counts from timestamp, the time it was
		// set.
		long after = repeat.length() > 2 ? now : timestamp;
		Calendar ring = Calendar.getInstance();
		ring.setTimeInMillis(after);
		ring.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0].trim()));
		ring.set(Calendar.MINUTE, Integer.parseInt(hm[1].trim()));
		ring.set(Calendar.SECOND, 0);
		ring.set(Calendar.MILLISECOND, 0);
		// Eight steps cover today plus a full week, so any valid repeat day is reached. If nothing
		// matches, ring ends up eight days ahead.
		for (int i = 0; i < 8; i++) {
			// Calendar counts Sunday as 1; the alarm's day codes are 1 = Monday to 7 = Sunday.
			int day = (ring.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
			// For example, Sunday gives (1+5)%7+1 = 7 and Monday gives (2+5)%7+1 = 1. The ring
			// must fall strictly after the start point.
			if (ring.getTimeInMillis() > after && (repeat.length() <= 2 || repeat.contains("," + day + ",")))
				break;
			ring.add(Calendar.DAY_OF_MONTH, 1);
		}
		// Rounds up to whole minutes: 61 s left gives (61000+59999)/60000 = 2.
		long minutes = (ring.getTimeInMillis() - now + 59999) / 60000;
		// A one-time alarm already past gives 0 or less, so no text is shown.
		if (minutes > 0)
			countdownText.setText(getString(R.string.clock_countdown, minutes / 60, minutes % 60));
	}
}
