/*
 * A tap on the cancel choice of the personal info dialog only dismisses it, leaving the user model
 * untouched and submitting nothing.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class PersonInfoDialogCancelListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	PersonInfoDialogCancelListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.dialog.dismiss();
	}
}
