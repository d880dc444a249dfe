/*
 * The camera choice in the profile photo dialog starts taking a photo on the personal info screen,
 * then dismisses the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class PersonInfoCameraClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	PersonInfoCameraClickListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.takePhoto();
		this.dialog.dismiss();
	}
}
