/*
 * A tap on the cancel choice of the avatar dialog only dismisses the dialog, leaving the user
 * model untouched and submitting nothing.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class AvatarDialogCancelListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	AvatarDialogCancelListener(SettingsPersonInfoActivity personInfoActivity, Dialog dialog)
	{
		this.activity = personInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.dialog.dismiss();
	}
}
