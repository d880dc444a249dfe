/*
 * A tap on the cancel choice of the device dialog only dismisses that dialog, with no change to
 * the device or its settings.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class DeviceDialogCancelListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final Dialog dialog;

	DeviceDialogCancelListener(DeviceSettingActivity deviceSettingActivity, Dialog dialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.dialog.dismiss();
	}
}
