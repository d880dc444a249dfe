/*
 * Confirm handler for a DateTimePickerDialog opened by DateRangeDialog. It copies the picker's
 * chosen date into the range dialog's start or end date, redraws both date labels there, and
 * closes the picker. The tag passed at construction decides which date is written.
 */
package com.drarivia.watch.view;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

/**
 * 日期选择处理事件
 */
final class DatePickDoneListener implements View.OnClickListener {
	/** 日期选择类型（1：开始时间；2：结束时间） */
	private final String tag;
	
	/** 日期选择 */
	private final DateTimePickerDialog picker;

	/** 时间选择对话框事件 */
	final DateRangeDialog dialog;

	/**
	 * 构造函数
	 * 
	 * @param dialog 时间段对话框
	 * @param tag 日期选择类型
	 * @param picker 日期选择对话框
	 */
	DatePickDoneListener(DateRangeDialog dialog, String tag, DateTimePickerDialog picker) {
		this.dialog = dialog;
		this.tag = tag;
		this.picker = picker;
	}
	
	@Override
	public final void onClick(View v) {

		// The tag "1" selects the start date. Any other tag, including the "2" that
		// DateRangeDialog passes, writes the end date.
		if (this.tag.equals("1")) {

			this.dialog.startDate = this.picker.getSelectedDate();
		} else {

			this.dialog.endDate = this.picker.getSelectedDate();
		}
		
		// Both labels are rewritten, so the date that was not edited is shown again with its
		// current value.
		dialog.startText.setText(DateFormatter.format(dialog.startDate, this.dialog.context.getResources().getString(R.string.date_format)));
		dialog.endText.setText(DateFormatter.format(dialog.endDate, this.dialog.context.getResources().getString(R.string.date_format)));
		// The picker is dismissed only after its value has been read above.
		this.picker.dismiss();
	}
}
