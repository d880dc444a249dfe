/*
 * Sets the fence type to "1" when its view is clicked, refreshes the type label and closes the
 * action dialog.
 */
package com.drarivia.watch.activity.baidu.map;

import android.view.View;

final class FenceTypeOneListener implements View.OnClickListener {
	final SettingFenceBaiduActivity activity;
	FenceTypeOneListener(SettingFenceBaiduActivity settingFenceActivity) {
		activity = settingFenceActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.fence.setType("1");
		activity.updateTypeLabel();
		activity.actionDialog.dismiss();
	}
}
