/*
 * Sets the user's avatar to the key icon_default_2 when tapped, submits the profile only if that
 * changes it, and then closes the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class AvatarDefault2ClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	AvatarDefault2ClickListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The change check skips a needless submit, and getAvatar must not return null here or
		// equals throws.
		if (!this.activity.userModel.getAvatar().equals("icon_default_2"))
		{
			this.activity.userModel.setAvatar("icon_default_2");
			this.activity.submitUserInfo();
		}
		this.dialog.dismiss();
	}
}
