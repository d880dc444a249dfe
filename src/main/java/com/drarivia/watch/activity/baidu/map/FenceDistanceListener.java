/*
 * Reacts to the distance wheel by storing its level, showing and saving the fence radius, then
 * redrawing the overlays.
 */
package com.drarivia.watch.activity.baidu.map;

import com.drarivia.watch.view.wheel.OnWheelChangedListener;

/*距离选择滚动监听*/
final class FenceDistanceListener implements OnWheelChangedListener {
	final SettingFenceBaiduActivity activity;
	FenceDistanceListener(SettingFenceBaiduActivity settingFenceActivity) {
		activity = settingFenceActivity;
	}

	@Override
	public final void onWheelChanged(int value) {
		activity.fenceLevel = value;
		// The radius grows in steps of 50: level 0 gives 50, level 3 gives 200.
		activity.distText.setText(Integer.toString(50 * (activity.fenceLevel + 1)));
		activity.fence.setDist(activity.distText.getText().toString());

		activity.drawOverlays();
	}
}
