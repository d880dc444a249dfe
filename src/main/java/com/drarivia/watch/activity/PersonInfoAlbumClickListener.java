/*
 * The album choice in the profile photo dialog starts photo picking on the personal info screen,
 * then dismisses the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class PersonInfoAlbumClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	PersonInfoAlbumClickListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.pickPhoto();
		this.dialog.dismiss();
	}
}
