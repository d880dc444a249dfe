/*
 * The album choice in the device picture dialog starts image picking on the device settings
 * screen, then dismisses the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class DeviceAlbumListener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final Dialog dialog;

	DeviceAlbumListener(DeviceSettingActivity deviceSettingActivity, Dialog dialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.pickImage();
		this.dialog.dismiss();
	}
}
