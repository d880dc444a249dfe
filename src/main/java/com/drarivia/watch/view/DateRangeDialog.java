/*
 * Shows a start and an end date as tappable labels. Tapping either opens a DateTimePickerDialog
 * preset to that date, and the picker's DatePickDoneListener writes the chosen value back into
 * startDate or endDate and redraws both labels. setDates must be called before the dialog is first
 * shown, because onCreate formats both dates and wires the caller's confirm listener only once.
 * Callers read the result through getStartDate and getEndDate.
 */
package com.drarivia.watch.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间段对话框
 */
public final class DateRangeDialog extends Dialog implements View.OnClickListener {

	/** 上下文 */
	Context context = null;

	/** 开始时间 */
	TextView startText = null;

	/** 结束时间 */
	TextView endText = null;

	/** 确认按钮 */
	private TextView confirmView = null;

	/** 开始时间 & 结束时间 */
	Date startDate, endDate = null;

	/** 确认侦听事件 */
	private View.OnClickListener confirmListener = null;

	/**
	 * 构造函数
	 *
	 * @param context 上下文
	 */
	public DateRangeDialog(Context context) {

		super(context, R.style.confirmDialog);
		this.context = context;
	}

	/**
	 * 显示日期选择控件
	 *
	 * @param paramDate 当前时间
	 * @param paramString 操作类型
	 */
	private void showDatePicker(Date paramDate, String paramString) {

		// The Calendar splits the date into the fields the picker takes; MONTH is zero-based and
		// HOUR_OF_DAY runs 0–23. Example: 14:05 on 9 March gives year as is, month 2, day 9, hour
		// 14, minute 5.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(paramDate);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);

		// A new picker is made for each tap. Its confirm listener holds this dialog, the operation
		// tag and the picker itself, so it can dismiss that picker.
		DateTimePickerDialog dialog = new DateTimePickerDialog(this.context);
		dialog.setDateTime(year, month, day, hour, minute);
		dialog.setConfirmListener(new DatePickDoneListener(this, paramString, dialog));
		dialog.show();
	}

	/**
	 * Holds the latest start date, whether set by setDates or chosen in a picker.
	 */
	public final Date getStartDate() {
		return this.startDate;
	}

	/**
	 * 设置时间范围
	 *
	 * @param paramStartDate 开始时间
	 * @param paramEndDate 结束时间
	 * @param paramOnClickListener 确认事件
	 */
	public final void setDates(Date paramStartDate, Date paramEndDate,
			View.OnClickListener paramOnClickListener) {

		// Only stores the values. The labels and the confirm listener are applied in onCreate,
		// which a Dialog runs once, so calls after the first show do not update the views.
		this.startDate = paramStartDate;
		this.endDate = paramEndDate;
		this.confirmListener = paramOnClickListener;
	}

	public final Date getEndDate() {
		return this.endDate;
	}

	@Override
	public final void onClick(View paramView) {

		// Only the two date labels send clicks here. "1" opens the start date and "2" the end
		// date, matching the tag DatePickDoneListener checks; other ids do nothing.
		switch (paramView.getId()) {

		case R.id.id_StartDate:

			showDatePicker(this.startDate, "1");
			break;
		case R.id.id_EndDate:

			showDatePicker(this.endDate, "2");
			break;
		}
	}

	@Override
	protected final void onCreate(Bundle paramBundle) {

		super.onCreate(paramBundle);
		RelativeLayout layout = (RelativeLayout) View.inflate(this.context, R.layout.dialog_daterange, null);
		this.startText = (TextView) layout.findViewById(R.id.id_StartDate);
		this.endText = (TextView) layout.findViewById(R.id.id_EndDate);

		// 确认信息
		this.confirmView = (TextView) layout.findViewById(R.id.id_Confirm);
		this.startText.setOnClickListener(this);
		this.endText.setOnClickListener(this);
		// Both labels use the date_format resource pattern, the same one the picker listeners use.
		this.startText.setText(DateFormatter.format(this.startDate, this.context.getResources().getString(R.string.date_format)));
		this.endText.setText(DateFormatter.format(this.endDate, this.context.getResources().getString(R.string.date_format)));

		// With no listener, the confirm view gets no click handler from this class.
		if (this.confirmListener != null) {

			this.confirmView.setOnClickListener(confirmListener);
		}
		// The layout is attached only after all its views are wired.
		setContentView(layout);
	}
}
