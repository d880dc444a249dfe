/*
 * The confirm button of the delete dialog asks the device settings screen to delete the device,
 * then dismisses the option dialog.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.view.OptionDialog;

final class DeviceDeleteConfirmListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final OptionDialog dialog;

	DeviceDeleteConfirmListener(DeviceSettingActivity deviceSettingActivity, OptionDialog optionDialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = optionDialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The delete call is made before the dialog is dismissed.
		this.activity.deleteDevice();
		this.dialog.dismiss();
	}
}
