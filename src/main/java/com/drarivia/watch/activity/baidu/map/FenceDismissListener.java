/*
 * Closes the fence activity's action dialog when its view is clicked, leaving the fence settings
 * as they were.
 */
package com.drarivia.watch.activity.baidu.map;

import android.view.View;

final class FenceDismissListener implements View.OnClickListener {
	final SettingFenceBaiduActivity activity;
	FenceDismissListener(SettingFenceBaiduActivity settingFenceActivity) {
		activity = settingFenceActivity;
	}
	@Override
	public final void onClick(View v) {
		activity.actionDialog.dismiss();
	}
}
