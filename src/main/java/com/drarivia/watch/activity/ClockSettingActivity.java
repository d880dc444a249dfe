/*
 * Lets the user create or edit a repeating alarm for the current device, using an hour wheel, a
 * minute wheel, seven day buttons and an "all" button. onCreate can preload a ClockJson passed as
 * the "model" extra, which fills the wheels and the selectedDays list that toggleDay and the "all"
 * button then edit. On save, onClick turns the wheels into an "HH:mm" string and the days into a
 * comma list, then posts them through ClockHttp. ClockSaveCallback stores a local ClockRecord and
 * closes the screen when the server reports error "0". Days are numbered 1 for Monday through 7
 * for Sunday in both maps and in the request.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.ClockHttp;
import com.drarivia.watch.http.json.ClockJson;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.NumericWheelAdapter;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class ClockSettingActivity extends BaseActivity implements View.OnClickListener {

	private TitleBarRelativeLayout titleBar;

	private WheelView hourWheel, minuteWheel;

	private TextView sundayView, mondayView, tuesdayView, wednesdayView, thursdayView, fridayView, saturdayView, selectAllView;

	private ImageView saveView;

	/**
	 * Used only to seed the wheels in onCreate; the save reads the wheels directly, so these are
	 * not updated as the wheels move.
	 */
	private int hour = 0;
	private int minute = 0;
	/**
	 * Day numbers currently picked; toggleDay keeps them free of duplicates and re-sorts them
	 * after each change, and onCreate preloads them from the clock's repeat list.
	 */
	List<Integer> selectedDays = new LinkedList<Integer>();
	/**
	 * Drives the "all" button background and makes a save post every day; it never adds days to
	 * selectedDays.
	 */
	private int allSelected = 0; // 0没有被选中 1被选中

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.clock_btn_sunday:
			// Sunday is 7, not 0, matching the keys in dayNames and dayViews and the
			// "1,2,3,4,5,6,7" string used for all days.
			toggleDay(sundayView, 7);
			break;

		case R.id.clock_btn_monday:
			toggleDay(mondayView, 1);
			break;

		case R.id.clock_btn_tuesday:
			toggleDay(tuesdayView, 2);
			break;

		case R.id.clock_btn_wednesday:
			toggleDay(wednesdayView, 3);
			break;

		case R.id.clock_btn_thursday:
			toggleDay(thursdayView, 4);
			break;

		case R.id.clock_btn_friday:
			toggleDay(fridayView, 5);
			break;

		case R.id.clock_btn_saturday:
			toggleDay(saturdayView, 6);
			break;

		case R.id.clock_btn_selectall:
			// Turning "all" on clears every individual day; a save then posts all seven days.
			// Turning it off leaves the day buttons as they are.
			if (allSelected == 0) { // 0没有被选中 1被选中
				allSelected = 1;
				selectedDays.clear();
				sundayView.setBackgroundResource(R.drawable.js_sel_unselected);
				mondayView.setBackgroundResource(R.drawable.js_sel_unselected);
				tuesdayView.setBackgroundResource(R.drawable.js_sel_unselected);
				wednesdayView.setBackgroundResource(R.drawable.js_sel_unselected);
				thursdayView.setBackgroundResource(R.drawable.js_sel_unselected);
				fridayView.setBackgroundResource(R.drawable.js_sel_unselected);
				saturdayView.setBackgroundResource(R.drawable.js_sel_unselected);
				selectAllView.setBackgroundResource(R.drawable.js_sel_all_selected);
			} else {
				allSelected = 0;
				selectAllView.setBackgroundResource(R.drawable.js_sel_all_unselected);
			}
			break;

		case R.id.clock_rb_titlebar_save:
			// 注册闹钟，
			StringBuffer selectIds = new StringBuffer();
			StringBuffer selectDays = new StringBuffer();
			if (selectedDays.size() > 0) {
				for (Integer day : selectedDays) {
					selectIds.append(day + ",");
					selectDays.append(dayNames.get(day) + " ");
				}
			}
			StringBuffer selectTime = new StringBuffer();
			String repeat = "";
			if (selectIds.toString().length() > 0) {
				// Drops the trailing comma, so Monday and Wednesday give "1,3," and become "1,3";
				// with no day picked and "all" off, repeat stays empty.
				repeat = selectIds.toString().substring(0, selectIds.toString().length() - 1);
			}
			// Replaces whatever was built above, while the readable days text still comes from
			// selectedDays.
			if (allSelected == 1)
				repeat = "1,2,3,4,5,6,7";
			// Both wheel adapters start at 0, so the item index equals the hour or minute; index 7
			// and index 5 give "07:05".
			int hourNum = hourWheel.getCurrentItem();
			int minuteNum = minuteWheel.getCurrentItem();
			if (hourNum < 10) {
				selectTime.append("0");
			}
			selectTime.append(hourNum).append(":");
			if (minuteNum < 10) {
				selectTime.append("0");
			}
			selectTime.append(minuteNum);
			final String days = selectDays.toString();
			final String time = selectTime.toString();
			// The callback keeps the readable days and the time, so the stored record describes
			// what was sent; the current device's eqScene goes out with the clock.
			clockHttp.httpPostUpdateClock(activityContext, new ClockSaveCallback(this, days, time),
					LoginAccountInfo.getUserIdString(), equipmentId, time, repeat, app.currentDevice.eqScene, CommonJson.class);
			break;

		default:
			break;
		}
	}

	/**
	 * Copied from the current device in onCreate and sent with every save.
	 */
	private String equipmentId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clock_setting);
		equipmentId = app.currentDevice.eqId;
		// Null when a new clock is being set, in which case the wheels start at 00:00 and no day
		// is selected.
		clockJson = (ClockJson) getIntent().getSerializableExtra("model"); // 要更新的闹钟
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.titlebar);
		hourWheel = (WheelView) findViewById(R.id.wheel_hour);
		minuteWheel = (WheelView) findViewById(R.id.wheel_minute);
		sundayView = (TextView) findViewById(R.id.clock_btn_sunday);
		mondayView = (TextView) findViewById(R.id.clock_btn_monday);
		tuesdayView = (TextView) findViewById(R.id.clock_btn_tuesday);
		wednesdayView = (TextView) findViewById(R.id.clock_btn_wednesday);
		thursdayView = (TextView) findViewById(R.id.clock_btn_thursday);
		fridayView = (TextView) findViewById(R.id.clock_btn_friday);
		saturdayView = (TextView) findViewById(R.id.clock_btn_saturday);
		selectAllView = (TextView) findViewById(R.id.clock_btn_selectall);
		saveView = (ImageView) findViewById(R.id.clock_rb_titlebar_save);
		clockHttp = new ClockHttp();
		dayNames.clear();
		dayNames.put(7, getString(R.string.sunday));
		dayNames.put(1, getString(R.string.monday));
		dayNames.put(2, getString(R.string.tuesday));
		dayNames.put(3, getString(R.string.wednesday));
		dayNames.put(4, getString(R.string.thursday));
		dayNames.put(5, getString(R.string.friday));
		dayNames.put(6, getString(R.string.saturday));

		// Must be filled before the preload loop below, which looks up each stored day's button
		// here.
		dayViews.put(7, sundayView);
		dayViews.put(1, mondayView);
		dayViews.put(2, tuesdayView);
		dayViews.put(3, wednesdayView);
		dayViews.put(4, thursdayView);
		dayViews.put(5, fridayView);
		dayViews.put(6, saturdayView);
		titleBar.setTitle(getString(R.string.tittle_clock));
		titleBar.setRightVisibility(View.GONE);
		titleBar.setRightClickListener(this);
		if (clockJson != null) {
			if (clockJson.getTime() != null && clockJson.getTime().length() > 0) {
				// Expects two numeric parts around a colon; "07:30" gives hour 7 and minute 30,
				// and a part that is not a number throws.
				String[] ss = clockJson.getTime().split(":");
				hour = Integer.parseInt(ss[0]);
				minute = Integer.parseInt(ss[1]);
			}
			if (clockJson.getRepeatdate() != null && clockJson.getRepeatdate().length() > 0) {
				String repeatDate = clockJson.getRepeatdate();
				if (repeatDate.length() > 0) {
					// Each entry must be a day number from 1 to 7, e.g. "1,5" selects Monday and
					// Friday; "all" is not restored, so "1,2,3,4,5,6,7" loads as seven separately
					// selected days.
					String[] sDays = repeatDate.split(",");
					if (sDays.length > 0) {
						for (int i = 0; i < sDays.length; i++) {
							selectedDays.add(Integer.parseInt(sDays[i]));
							dayViews.get(Integer.parseInt(sDays[i])).setBackgroundResource(R.drawable.js_sel_selected);
						}
					}
				}
			}
		}

		// Values 0-23 shown with two digits; onClick depends on item index and value being the
		// same.
		NumericWheelAdapter hourAdapter = new NumericWheelAdapter(activityContext, 0, 23, "%02d");
		hourWheel.setViewAdapter(hourAdapter);
		hourWheel.prepareItems();
		hourWheel.setTextSize(25);
		hourWheel.setWheelBackground(R.drawable.bg_wheel);
		hourWheel.applyStyle();
		hourWheel.setCurrentItem(hour);

		NumericWheelAdapter minuteAdapter = new NumericWheelAdapter(activityContext, 0, 59, "%02d");
		minuteWheel.setViewAdapter(minuteAdapter);
		minuteWheel.prepareItems();
		minuteWheel.setTextSize(25);
		minuteWheel.setWheelBackground(R.drawable.bg_wheel);
		minuteWheel.applyStyle();
		minuteWheel.setCurrentItem(minute);

		sundayView.setOnClickListener(this);
		mondayView.setOnClickListener(this);
		tuesdayView.setOnClickListener(this);
		wednesdayView.setOnClickListener(this);
		thursdayView.setOnClickListener(this);
		fridayView.setOnClickListener(this);
		saturdayView.setOnClickListener(this);
		selectAllView.setOnClickListener(this);
		saveView.setOnClickListener(this);
	}

	/**
	 * Flips one day: removes it if present, otherwise adds it, and sets its button background to
	 * match. Any single-day change switches "all" off, and the list is re-sorted with
	 * IntegerComparator so the repeat string and names are built in that order.
	 */
	private void toggleDay(TextView textView, int day) {
		boolean isSelected = false;
		if (selectedDays.size() > 0) {
			for (Integer d : selectedDays) {
				if (d != null && d == day) {
					isSelected = true;
					break;
				}
			}
		}
		if (isSelected) {
			// Integer.valueOf makes this remove the element equal to day, not the element at index
			// day.
			selectedDays.remove(Integer.valueOf(day));
			textView.setBackgroundResource(R.drawable.js_sel_unselected);
		} else {
			selectedDays.add(day);
			textView.setBackgroundResource(R.drawable.js_sel_selected);
		}
		allSelected = 0;
		selectAllView.setBackgroundResource(R.drawable.js_sel_all_unselected);
		Collections.sort(selectedDays, new IntegerComparator(this));
	}

	ClockJson clockJson;
	ClockHttp clockHttp;
	private HashMap<Integer, TextView> dayViews = new HashMap<Integer, TextView>();

	private HashMap<Integer, String> dayNames = new HashMap<Integer, String>();

	/**
	 * Static nested class, so it reaches the activity only through this field; it carries the days
	 * text and time computed when save was pressed.
	 */
	static class ClockSaveCallback implements BaseHttpResponseListenerInterface {
		final ClockSettingActivity activity;

		private final String dayNames;

		private final String time;

		ClockSaveCallback(ClockSettingActivity activity, String dayNames,
				String time) {
			this.activity = activity;
			this.dayNames = dayNames;
			this.time = time;
		}

		@Override
		public void onSuccess(Object obj) {
			// Only a CommonJson with error "0" counts as success; other result types are ignored
			// without a message.
			if (obj instanceof CommonJson) {
				CommonJson refreshDateJson = (CommonJson) obj;
				if (refreshDateJson.getError().equals("0")) {
					ClockRecord record = new ClockRecord();
					record.setUserId(AccountPrefs.getPref(activity.activityContext,
							"userId"));
					record.setEqId(activity.app.currentDevice.eqId);
					record.setAddTime(DateFormatter.format(new Date(),
							"yyyy-MM-dd HH:mm:ss"));
					// The content is the reminder label, then the day names, then the time, e.g.
					// the label followed by "Monday Friday " and "07:30".
					record.setContent(activity.getString(R.string.clock_register_remind) + " " + dayNames + " " + time);

					ClockRecordOperater.addOrUpdateClockRecord(
							activity.activityContext, record);
					// Closes the screen only after the record is written.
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
}
