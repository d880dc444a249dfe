/*
 * Commits the height wheel's current selection whenever its dialog is dismissed. It writes the
 * adapter's value to device.height as text and shows it followed by the centimetre unit string.
 */
package com.drarivia.watch.activity;

import android.content.DialogInterface;

import com.drarivia.watch.R;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.ArrayWheelAdapter;

final class DeviceHeightDismissListener implements
		DialogInterface.OnDismissListener
{
	final DeviceDetailsActivity				activity;
	private final ArrayWheelAdapter	formatter;
	private final WheelView									view;

	DeviceHeightDismissListener(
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
		// selection. The current index maps through the adapter, so index 3 holding 120 gives
		// "120".
		this.activity.device.height = String
				.valueOf(this.formatter.getItemValue(this.view.getCurrentItem()));
		this.activity.heightView.setText(String
				.valueOf(this.activity.device.height)
				+ this.activity.getString(R.string.set_device_cm));
	}
}
