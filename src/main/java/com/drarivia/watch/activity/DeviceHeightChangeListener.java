/*
 * Keeps the device height in step with a wheel picker. When scrolling stops, the adapter's value
 * at the selected index is stored in device.height and shown with the centimetre unit string.
 */
package com.drarivia.watch.activity;

import com.drarivia.watch.R;
import com.drarivia.watch.view.wheel.WheelScrollListener;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.ArrayWheelAdapter;

final class DeviceHeightChangeListener implements WheelScrollListener
{
	final DeviceDetailsActivity				activity;
	private final ArrayWheelAdapter	formatter;

	DeviceHeightChangeListener(
			DeviceDetailsActivity deviceDetailsActivity,
			ArrayWheelAdapter                   arrayWheelAdapter)
	{
		this.activity = deviceDetailsActivity;
		this.formatter = arrayWheelAdapter;
	}

	@Override
	public final void onScrollingFinished(WheelView paramWheelView)
	{
		// String.valueOf stores the height as text. For example, index 3 on a wheel whose item
		// there is 120 stores "120" and shows 120 followed by the unit.
		this.activity.device.height = String
				.valueOf(this.formatter.getItemValue(paramWheelView.getCurrentItem()));
		this.activity.heightView.setText(String
				.valueOf(this.activity.device.height)
				+ this.activity.getString(R.string.set_device_cm));
	}
}
