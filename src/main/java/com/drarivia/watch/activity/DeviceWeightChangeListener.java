/*
 * Keeps the device weight in step with a wheel picker. When scrolling stops, the adapter's value
 * at the selected index is stored in device.weight and shown with the kilogram unit string.
 */
package com.drarivia.watch.activity;

import com.drarivia.watch.R;
import com.drarivia.watch.view.wheel.WheelScrollListener;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.ArrayWheelAdapter;

final class DeviceWeightChangeListener implements WheelScrollListener
{
	final DeviceDetailsActivity				activity;
	private final ArrayWheelAdapter	formatter;

	DeviceWeightChangeListener(
			DeviceDetailsActivity deviceDetailsActivity,
			ArrayWheelAdapter                   arrayWheelAdapter)
	{
		this.activity = deviceDetailsActivity;
		this.formatter = arrayWheelAdapter;
	}

	@Override
	public final void onScrollingFinished(WheelView paramWheelView)
	{
		// The value is stored as text. For example, index 2 whose item is 35 stores "35" and shows
		// 35 followed by the unit.
		this.activity.device.weight = String
				.valueOf(this.formatter.getItemValue(paramWheelView.getCurrentItem()));
		this.activity.weightView
				.setText(this.activity.device.weight
						+ this.activity.getString(R.string.set_device_kg));
	}
}
