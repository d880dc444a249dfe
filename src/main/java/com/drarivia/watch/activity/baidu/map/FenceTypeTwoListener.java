/*
 * Works like the type-one choice but stores "2": the type is set first, then the label is
 * refreshed and the dialog closed.
 */
package com.drarivia.watch.activity.baidu.map;

import android.view.View;

final class FenceTypeTwoListener implements View.OnClickListener {
	final SettingFenceBaiduActivity activity;

	FenceTypeTwoListener(SettingFenceBaiduActivity settingFenceActivity) {
		activity = settingFenceActivity;
	}

	@Override
	public final void onClick(View v) {
		activity.fence.setType("2");
		activity.updateTypeLabel();
		activity.actionDialog.dismiss();
	}
}
