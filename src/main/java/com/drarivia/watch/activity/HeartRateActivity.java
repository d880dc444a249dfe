/*
 * Shows the heart-rate screen with a styled no-data message and two popups. Tapping the date text
 * toggles a bottom popup of year, month and day wheels, whose confirm and cancel buttons are
 * handled by separate listener classes. Tapping the title bar's right button toggles a small add
 * popup under that button. Each opening builds a fresh popup and new wheels, starting them at
 * selectedYear, selectedMonth and selectedDay, which the activity keeps between openings.
 */
package com.drarivia.watch.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.NumericWheelAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HeartRateActivity extends BaseActivity implements View.OnClickListener {

	private TitleBarRelativeLayout titleBar;
	private TextView titleText, dateText;
	private RelativeLayout anchorLayout;
	private View pickerView, dropdownView;
	private PopupWindow pickerPopup;
	PopupWindow dropdownPopup;
	private TextView cancelButton, confirmButton;
	WheelView monthWheel, yearWheel, dayWheel;
	private String seq;
	/** 选择的年月日数据 */
	int selectedYear = 0, selectedMonth = 0, selectedDay = 0;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.heart_rate_date:
			// The same click opens or closes the popup: one that is still showing is dismissed
			// instead of rebuilt. A popup closed by an outside touch is replaced by a new one on
			// the next click.
			if (dropdownPopup == null || !dropdownPopup.isShowing()) {
				dropdownView = LayoutInflater.from(this).inflate(
						R.layout.picker_dropdown, null);
				dropdownPopup = new PopupWindow(dropdownView,
						LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				yearWheel = (WheelView) dropdownView
						.findViewById(R.id.entry_picker_year_wheel);
				monthWheel = (WheelView) dropdownView
						.findViewById(R.id.entry_picker_month_wheel);
				dayWheel = (WheelView) dropdownView
						.findViewById(R.id.entry_picker_day_wheel);
				cancelButton = (TextView) dropdownView
						.findViewById(R.id.picker_dropdown_cancel_button);
				confirmButton = (TextView) dropdownView
						.findViewById(R.id.picker_dropdown_confirm_button);
				cancelButton
						.setOnClickListener(new HeartRateCancelClickListener(
								HeartRateActivity.this));
				confirmButton
						.setOnClickListener(new HeartRateConfirmClickListener(
								HeartRateActivity.this));
				// 年
				SimpleDateFormat d = new SimpleDateFormat("yyyy");
				// Years run from 1900 to the current year as formatted by "yyyy". "%02d" adds no
				// padding to four-digit years.
				NumericWheelAdapter yearAdapter = new NumericWheelAdapter(
						activityContext, 1900, Integer.parseInt(d
								.format(new Date())), "%02d");
				// All three wheels go through the same styling steps in this order: default style,
				// text size 25, selection background, then refreshStyle.
				yearWheel.setViewAdapter(yearAdapter);
				yearWheel.applyDefaultStyle();
				yearWheel.setTextSize(25);
				yearWheel.setCenterDrawable(R.drawable.wv_val_sel_bg);
				yearWheel.refreshStyle();
				yearWheel.setCurrentItem(selectedYear);

				// 月
				NumericWheelAdapter monthAdapter = new NumericWheelAdapter(
						activityContext, 1, 12, "%02d");
				monthWheel.setViewAdapter(monthAdapter);
				monthWheel.applyDefaultStyle();
				monthWheel.setTextSize(25);
				monthWheel.setCenterDrawable(R.drawable.wv_val_sel_bg);
				monthWheel.refreshStyle();
				monthWheel.setCurrentItem(selectedMonth);

				// 日
				NumericWheelAdapter dayAdapter = new NumericWheelAdapter(
						activityContext, 1, 31, "%02d");
				dayWheel.setViewAdapter(dayAdapter);
				dayWheel.applyDefaultStyle();
				dayWheel.setTextSize(25);
				dayWheel.setCenterDrawable(R.drawable.wv_val_sel_bg);
				dayWheel.refreshStyle();
				dayWheel.setCurrentItem(selectedDay);

				// Being focusable and outside-touchable with a background drawable set, the popup
				// takes key events and closes when the user touches outside it.
				dropdownPopup.setFocusable(true);
				dropdownPopup.setOutsideTouchable(true);
				dropdownPopup.setAnimationStyle(R.style.PopupAnimationBottom);
				dropdownPopup.setBackgroundDrawable(new ColorDrawable(
						0xa0000000));
				// Placed at the bottom of the window that holds anchorLayout and offset by the
				// anchor's current height, which is 0 if the anchor has not been laid out yet.
				dropdownPopup.showAtLocation(anchorLayout, Gravity.BOTTOM, 0,
						anchorLayout.getHeight());
			} else {
				dropdownPopup.dismiss();
			}
			break;

		case R.id.view_titlebar_relative_right_text:
			if (pickerPopup == null || !pickerPopup.isShowing()) {
				pickerView = LayoutInflater.from(this).inflate(
						R.layout.picker_add, null);
				// The width of 120 is in pixels, as PopupWindow sizes are. The popup drops down
				// from the title bar's right button.
				pickerPopup = new PopupWindow(pickerView, 120,
						LayoutParams.WRAP_CONTENT);
				pickerPopup.setFocusable(true);
				pickerPopup.setOutsideTouchable(true);
				pickerPopup.setBackgroundDrawable(new ColorDrawable(0xa0000000));
				pickerPopup.showAsDropDown(titleBar.getRightButton(), 0, 0);
			} else {
				pickerPopup.dismiss();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_heart_rate);
		seq = getIntent().getStringExtra("seq");

		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleText = (TextView) findViewById(R.id.heart_rate_title_text);
		dateText = (TextView) findViewById(R.id.heart_rate_date);
		anchorLayout = (RelativeLayout) findViewById(R.id.heart_rate_anchor);
		titleBar.setTitle(getString(R.string.heart_rate));
		titleBar.setRightClickListener(this);

		// Characters 0 to 3 get the normal size and the tab background color, and the rest get the
		// big size and the date color. The string must therefore have at least 3 characters, or
		// setSpan throws. For a 10-character string, the spans cover 0–3 and 3–10 with no overlap,
		// because span end indexes are exclusive.
		String text = getString(R.string.heart_rate_no_data);
		SpannableStringBuilder style = new SpannableStringBuilder(text);

		// 设置字体大小 （abs* 绝对大小）
		style.setSpan(
				new AbsoluteSizeSpan(activityContext.getResources()
						.getDimensionPixelSize(R.dimen.font_size_normal)), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(
				new AbsoluteSizeSpan(activityContext.getResources()
						.getDimensionPixelSize(R.dimen.font_size_big)), 3,
				text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// 设置字体前景色
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.tab_background_color)), 0, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		style.setSpan(new ForegroundColorSpan(getResources().getColor(
				R.color.date_color)), 3, text.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		titleText.setText(style);

		dateText.setOnClickListener(this);
	}
}
