/*
 * Sets the user's sex value to "1" when tapped, submits it only if that changes it, and then
 * closes the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class SexMaleClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	SexMaleClickListener(SettingsPersonInfoActivity personInfoActivity, Dialog dialog)
	{
		this.activity = personInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		// getSex must not return null here or equals throws, and an unchanged value skips the
		// submit.
		if (!this.activity.userModel.getSex().equals("1"))
		{
			this.activity.userModel.setSex("1");
			this.activity.submitUserInfo();
		}
		this.dialog.dismiss();
	}
}
