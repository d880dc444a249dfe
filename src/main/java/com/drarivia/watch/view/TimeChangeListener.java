/*
 * Keeps a DateTimePickerDialog's hour and minute in step with its TimePicker and redraws the
 * date-time label on each change, writing into the owner's package-private fields.
 */
package com.drarivia.watch.view;

import android.widget.TimePicker;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

/**
 * 时间改变监听事件
 */
final class TimeChangeListener implements TimePicker.OnTimeChangedListener {

	/** 时间选择对话框 */
	final DateTimePickerDialog owner;

	/**
	 * 构造函数
	 * 
	 * @param paramDateTimePickerDialog 对话框
	 */
	TimeChangeListener(DateTimePickerDialog paramDateTimePickerDialog) {
		this.owner = paramDateTimePickerDialog;
	}

	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

		// hourOfDay is 0–23 because the picker is set to the 24-hour view.
		this.owner.hour = hourOfDay;
		this.owner.minute = minute;
		// The label is rebuilt from the pickers through getSelectedDate and formatted with
		// date_format, the same way as for date changes.
		this.owner.dateTimeText.setText(DateFormatter.format(this.owner.getSelectedDate(), this.owner.context.getResources().getString(R.string.date_format)));
	}
}
