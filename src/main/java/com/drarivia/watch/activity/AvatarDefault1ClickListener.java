/*
 * Sets the user's avatar to the key icon_default_1 when tapped, submits the profile only if that
 * changes it, and then closes the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

final class AvatarDefault1ClickListener implements View.OnClickListener
{
	final SettingsPersonInfoActivity activity;

	private final Dialog dialog;

	AvatarDefault1ClickListener(SettingsPersonInfoActivity settingsPersonInfoActivity, Dialog dialog)
	{
		this.activity = settingsPersonInfoActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		// The change check skips a needless submit, and getAvatar must not return null here or
		// equals throws.
		if (!this.activity.userModel.getAvatar().equals("icon_default_1"))
		{
			this.activity.userModel.setAvatar("icon_default_1");
			this.activity.submitUserInfo();
		}
		this.dialog.dismiss();
	}
}
