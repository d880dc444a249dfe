/*
 * Opens the fence settings screen for one fence. MapServiceUtil.useBaiduMap picks between the
 * Baidu and Google map activities, and both receive the same fence model as a Serializable extra
 * under the "model" key, started from the fence list activity.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.activity.baidu.map.SettingFenceBaiduActivity;
import com.drarivia.watch.activity.google.map.SettingFenceGoogleActivity;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.util.MapServiceUtil;

final class FenceSettingClickListener implements View.OnClickListener {
    final FencesAdapter adapter;

    private final FencesJsonModel model;

    FenceSettingClickListener(FencesAdapter adapter, FencesJsonModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        Intent intent;
        // Only the target class depends on the map choice; the extras built below are identical
        // for both.
        if (MapServiceUtil.useBaiduMap()) {
            intent = new Intent(adapter.activity.activityContext, SettingFenceBaiduActivity.class);
        } else {
            intent = new Intent(adapter.activity.activityContext, SettingFenceGoogleActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", model);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }
}
