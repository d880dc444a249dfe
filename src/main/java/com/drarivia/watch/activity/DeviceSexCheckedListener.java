/*
 * Maps a toggle's checked state to device.sex: checked stores "0" and unchecked stores "1". Only
 * the in-memory device field changes here.
 */
package com.drarivia.watch.activity;

import android.widget.CompoundButton;

final class DeviceSexCheckedListener implements
		CompoundButton.OnCheckedChangeListener
{
	final DeviceDetailsActivity activity;

	DeviceSexCheckedListener(DeviceDetailsActivity deviceDetailsActivity)
	{
		this.activity = deviceDetailsActivity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton paramCompoundButton,
			boolean paramBoolean)
	{
		if (paramBoolean)
			this.activity.device.sex = "0";
		else
			this.activity.device.sex = "1";
	}
}
