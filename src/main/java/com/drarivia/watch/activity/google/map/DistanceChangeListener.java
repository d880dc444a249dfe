/*
 * Applies a new wheel position as the fence distance. Level n becomes (n+1)*50 metres, which is
 * shown in the label, copied into the model as text and redrawn on the map, so level 3 gives
 * "200".
 */
package com.drarivia.watch.activity.google.map;

import com.drarivia.watch.view.wheel.OnWheelChangedListener;

final class DistanceChangeListener implements OnWheelChangedListener {
    final SettingFenceGoogleActivity activity;

    DistanceChangeListener(SettingFenceGoogleActivity activ) {
        this.activity = activ;
    }

    @Override
    public final void onWheelChanged(int level) {
        activity.fenceLevel = level;
        activity.distanceLabel.setText(String.valueOf((activity.fenceLevel + 1) * 50));
                
        activity.fenceModel.setDist(activity.distanceLabel.getText().toString());
        // 刷新显示围栏
        activity.refreshMap(activity.fenceCenter);
    }

}
