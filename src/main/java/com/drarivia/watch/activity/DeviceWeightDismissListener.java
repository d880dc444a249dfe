/*
 * Commits the weight wheel's current selection whenever its dialog is dismissed. It writes the
 * adapter's value to device.weight as text and shows it followed by the kilogram unit string.
 */
package com.drarivia.watch.activity;

import android.content.DialogInterface;

import com.drarivia.watch.R;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.ArrayWheelAdapter;

final class DeviceWeightDismissListener implements
		DialogInterface.OnDismissListener
{
	final DeviceDetailsActivity				activity;
	private final ArrayWheelAdapter	formatter;
	private final WheelView									view;

	DeviceWeightDismissListener(
			DeviceDetailsActivity deviceDetailsActivity,
			ArrayWheelAdapter                   arrayWheelAdapter,
			WheelView                           wheelView)
	{
		this.activity = deviceDetailsActivity;
		this.formatter = arrayWheelAdapter;
		this.view = wheelView;
	}

	@Override
	public final void onDismiss(DialogInterface paramDialogInterface)
	{
		// This reads the wheel given at construction, because the dialog argument carries no
		// selection. The current index maps through the adapter, so index 2 holding 35 gives "35".
		this.activity.device.weight = String
				.valueOf(this.formatter.getItemValue(this.view.getCurrentItem()));
		this.activity.weightView
				.setText(this.activity.device.weight
						+ this.activity.getString(R.string.set_device_kg));
	}
}
