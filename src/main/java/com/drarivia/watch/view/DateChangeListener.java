/*
 * Keeps a DateTimePickerDialog's year, month and day in step with its DatePicker, and redraws the
 * dialog's date-time label each time the date changes. It writes straight into the owner's
 * package-private fields.
 */
package com.drarivia.watch.view;

import android.widget.DatePicker;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

/**
 * 日期改变事件
 */
final class DateChangeListener implements DatePicker.OnDateChangedListener {

	/** 时间选择对话框 */
	final DateTimePickerDialog owner;

	/**
	 * 构造函数
	 * 
	 * @param paramDateTimePickerDialog 时间选择对话框对象
	 */
	DateChangeListener(DateTimePickerDialog paramDateTimePickerDialog) {
		this.owner = paramDateTimePickerDialog;
	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {

		// monthOfYear is zero-based as the DatePicker reports it (January is 0), matching the
		// Calendar.MONTH value given to setDateTime.
		this.owner.year = year;
		this.owner.month = monthOfYear;
		this.owner.day = dayOfMonth;
		// The label is rebuilt from getSelectedDate, which reads the pickers themselves, and
		// formatted with the date_format resource.
		this.owner.dateTimeText.setText(DateFormatter.format(owner.getSelectedDate(), this.owner.context.getResources().getString(R.string.date_format)));
	}
}
