/*
 * On a tap, opens the detail map for a location record, with the LocationRecord passed as the
 * serializable extra "model". It uses the Baidu activity when MapServiceUtil.useBaiduMap is true
 * and the Google one otherwise.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.activity.baidu.map.LocationDetailBaiduActivity;
import com.drarivia.watch.activity.google.map.LocationDetailGoogleActivity;
import com.drarivia.watch.model.RemoteNursingModel;
import com.drarivia.watch.util.MapServiceUtil;

/**
 * 点击列表项弹出详情
 *
 */
final class RemoteNursingItemClickListener implements View.OnClickListener {
	final RemoteNursingAdapter adapter;
	private final RemoteNursingModel model;

	RemoteNursingItemClickListener(RemoteNursingAdapter adapter, RemoteNursingModel model) {
		this.adapter = adapter;
		this.model = model;
	}
	public final void onClick(View v) {
		// Taps are ignored while a long press has set suppressClick, and clock records have no
		// detail screen.
		if (!adapter.suppressClick && model.getType().equals("location")) {
			Intent intent = null;
			if (MapServiceUtil.useBaiduMap()) {
				intent = new Intent(adapter.activity.activityContext, LocationDetailBaiduActivity.class);
			} else {
				intent = new Intent(adapter.activity.activityContext, LocationDetailGoogleActivity.class);
			}
			Bundle bundle = new Bundle();
			bundle.putSerializable("model", model.getLocationRecord());
			intent.putExtras(bundle);
			adapter.activity.startActivity(intent);
		}
	}
}
