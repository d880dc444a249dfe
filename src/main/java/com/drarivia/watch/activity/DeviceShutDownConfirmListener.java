/*
 * The confirm button of the shutdown dialog asks the device settings screen to shut the device
 * down, then dismisses the option dialog.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.view.OptionDialog;

final class DeviceShutDownConfirmListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final OptionDialog dialog;

	DeviceShutDownConfirmListener(DeviceSettingActivity deviceSettingActivity, OptionDialog optionDialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = optionDialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.shutDownDevice();
		this.dialog.dismiss();
	}
}
