/*
 * Lets the user pick a date and a 24-hour time. setDateTime stores the starting fields, onCreate
 * pushes them into a DatePicker and TimePicker, and DateChangeListener and TimeChangeListener copy
 * later changes back into the same fields and redraw the label. getSelectedDate reads the pickers,
 * so it works only after onCreate has run. The confirm view runs the listener from
 * setConfirmListener, or otherwise dismisses the dialog.
 */
package com.drarivia.watch.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择对话框
 */
public final class DateTimePickerDialog extends Dialog implements
		View.OnClickListener {

	/** 上下文 */
	Context context = null;

	/**
	 * 确认按钮 & 日期文本
	 */
	private TextView confirmView = null;
	/**
	 * Package-private so both change listeners can redraw it.
	 */
	TextView dateTimeText = null;

	/** 日期内容 & 确认内容 */
	private String dateValue, confirmValue = null;

	/** 日期选择 & 时间选择 */
	private DatePicker datePicker = null;
	private TimePicker timePicker = null;

	/** 确认事件 */
	private View.OnClickListener confirmListener = null;

	/** 年 & 月 & 日 & 小时 & 分钟 */
	int year, month, day, hour, minute = 0;

	/**
	 * 构造函数
	 * 
	 * @param context 界面环境
	 */
	public DateTimePickerDialog(Context context) {

		super(context, R.style.confirmDialog);
		this.context = context;
	}

	/**
	 * 获取所选的日期
	 * 
	 * @return Date
	 */
	public final Date getSelectedDate() {

		// Starts from the current time, so seconds and milliseconds come from now and not from the
		// pickers. Example: picking 9:30 at 12:00:41.250 gives 9:30:41.250 on the chosen day.
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.set(Calendar.YEAR, datePicker.getYear());
		mCalendar.set(Calendar.MONTH, datePicker.getMonth());
		mCalendar.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
		// getCurrentHour is auto-unboxed. With the 24-hour view it is 0–23, matching HOUR_OF_DAY.
		mCalendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
		mCalendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
		return mCalendar.getTime();
	}

	/**
	 * 设置日期以及时间
	 * 
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 * @param hour 小时
	 * @param minute 分钟
	 */
	public final void setDateTime(int year, int month, int day, int hour,
			int minute) {

		// Only stored; call this before show, because onCreate reads the fields once to set up the
		// pickers.
		this.year = year;
		this.month = month;
		this.day = day;
		this.hour = hour;
		this.minute = minute;
	}

	/**
	 * 设置时间确定事件
	 * 
	 * @param paramOnClickListener 事件
	 */
	public final void setConfirmListener(View.OnClickListener paramOnClickListener) {

		// Must be set before the dialog is first shown, since onCreate assigns the confirm view's
		// listener once.
		this.confirmListener = paramOnClickListener;
	}

	@Override
	public final void onClick(View paramView) {

		// The default confirm action only closes the dialog.
		this.dismiss();
		switch (paramView.getId()) {
		}
	}

	@Override
	protected final void onCreate(Bundle paramBundle) {

		super.onCreate(paramBundle);
		RelativeLayout layout = (RelativeLayout) View.inflate(this.context,
				R.layout.layout_timepicker, null);
		this.confirmView = (TextView) layout.findViewById(R.id.id_Confirm);
		this.dateTimeText = (TextView) layout
				.findViewById(R.id.id_CurrentDateTime);

		// 日期时间选择
		this.datePicker = (DatePicker) layout.findViewById(R.id.id_Date);
		this.timePicker = (TimePicker) layout.findViewById(R.id.id_Time);

		// init sets the starting date and registers the change listener in a single call.
		this.datePicker.init(year, month, day, new DateChangeListener(this));
		// The 24-hour view keeps hours in 0–23, the range getSelectedDate passes to HOUR_OF_DAY.
		this.timePicker.setIs24HourView(true);
		this.timePicker.setCurrentHour(this.hour);
		this.timePicker.setCurrentMinute(this.minute);
		this.timePicker
				.setOnTimeChangedListener(new TimeChangeListener(this));
		// The first label text comes from the pickers, so it already matches what they show.
		this.dateTimeText.setText(DateFormatter.format(getSelectedDate(),
				this.context.getResources().getString(R.string.date_format)));

		if (this.dateValue != null) {

			this.dateTimeText.setText(this.dateValue);
		}

		if (this.confirmValue != null) {

			this.confirmView.setText(this.confirmValue);
		}

		// Without a caller listener, this dialog's onClick handles the tap and dismisses.
		this.confirmView.setOnClickListener((this.confirmListener == null) ? this
				: this.confirmListener);
		this.setContentView(layout);
	}
}
