/*
 * Opens DeviceSettingActivity for the tapped device, passing its DeviceBean as the serializable
 * extra "deviceBean" and an int extra "type" of 1.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.drarivia.watch.http.json.DeviceListJson.DeviceBean;

final class DeviceSettingClickListener implements AdapterView.OnItemClickListener {
	final MyDevicesActivity activity;

	DeviceSettingClickListener(MyDevicesActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes activity.devices directly, so that list must stay in the same order
		// as the adapter's rows.
		DeviceBean bean = activity.devices.get(position);
		Intent intent = new Intent(activity.activityContext, DeviceSettingActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("deviceBean", bean);
		intent.putExtra("type", 1);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}
}
