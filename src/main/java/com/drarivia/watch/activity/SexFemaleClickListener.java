/*
 * Sets the user's sex value to "0" when tapped, submits it only if that changes it, and then
 * closes the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class SexFemaleClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	SexFemaleClickListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		// getSex must not return null here or equals throws, and an unchanged value skips the
		// submit.
		if (!this.activity.userModel.getSex().equals("0"))
		{
			this.activity.userModel.setSex("0");
			this.activity.submitUserInfo();
		}
		this.dialog.dismiss();
	}
}
