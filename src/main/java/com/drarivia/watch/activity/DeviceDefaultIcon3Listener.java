/*
 * Picks the third built-in device picture: it stores the key icon_default_3 in deviceBean, shows
 * the matching drawable at once, saves it when applicable, and closes the dialog.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.view.View;

import com.drarivia.watch.R;

final class DeviceDefaultIcon3Listener implements View.OnClickListener
{
	final DeviceSettingActivity activity;

	private final Dialog dialog;

	DeviceDefaultIcon3Listener(DeviceSettingActivity deviceSettingActivity, Dialog dialog)
	{
		this.activity = deviceSettingActivity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View paramView)
	{
		this.activity.deviceBean.eqPic = "icon_default_3";
		this.activity.deviceImage.setImageResource(R.drawable.person_icon_default_3);
		// There is no check against the current key, so picking the same icon again still saves,
		// while device type 0 never saves.
		if (this.activity.deviceType != 0)
			this.activity.saveDevice();
		this.dialog.dismiss();
	}
}
