/*
 * The camera choice in the device picture dialog opens the camera through the device settings
 * screen, then dismisses the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class DeviceCameraListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final Dialog dialog;

	DeviceCameraListener(DeviceSettingActivity deviceSettingActivity, Dialog dialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.openCamera();
		this.dialog.dismiss();
	}
}
