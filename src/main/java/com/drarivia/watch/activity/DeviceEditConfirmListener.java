package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.view.OptionDialog;

/**
 * Confirm button that shuts the device down and then closes the option dialog.
 */
final class DeviceEditConfirmListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final OptionDialog dialog;

	DeviceEditConfirmListener(DeviceSettingActivity deviceSettingActivity, OptionDialog optionDialog)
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
