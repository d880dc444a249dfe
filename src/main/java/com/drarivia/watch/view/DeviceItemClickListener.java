/*
 * Handles a tap in the device popup list. It closes the popup, makes the tapped device the
 * application's current device, finds that device's position in the full device list, and then
 * notifies the popup's listener, if there is one.
 */
package com.drarivia.watch.view;

import android.view.View;
import android.widget.AdapterView;

import com.drarivia.watch.http.json.DeviceListJson;

/**
 * 设备条目点击事件
 */
final class DeviceItemClickListener implements
		AdapterView.OnItemClickListener {
	
	/** 设备选择 */
	final DeviceSelectPopup popup;

	DeviceItemClickListener(DeviceSelectPopup popup) {
		this.popup = popup;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		this.popup.popupWindow.dismiss();
		// position indexes popup.devices, which leaves out the previously current device, so it
		// can differ from the index in app.deviceList. The loop below finds that index by eqId.
		DeviceListJson.DeviceBean bean = this.popup.devices.get(position);
		this.popup.app.currentDevice = bean;
		this.popup.app.initialized = true;
		// 查找当前设备索引值
		int wlen = this.popup.app.deviceList.size();
		// The first matching eqId wins. If none matches, deviceIndex keeps its earlier value.
		for (int i = 0; i < wlen; i++) {
			
			if (this.popup.app.deviceList.get(i)
					.eqId
					.equals(this.popup.app.currentDevice.eqId)) {
				
				this.popup.app.deviceIndex = i;
				break;
			}
		}
		
		// The listener is optional; the application state is already updated before it is called.
		if (this.popup.selectListener != null) {
			
			this.popup.selectListener.onSelected();
		}
	}

}
