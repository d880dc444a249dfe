/*
 * Keeps one device row's icon, status and title views so DeviceListAdapter can refill a recycled
 * row without looking them up again; it is stored as that row's tag.
 */
package com.drarivia.watch.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 条目项容器
 */
final class DeviceViewHolder {
	
	// 图标 & 在线状态 & 设备标题
	ImageView deviceImage, statusImage;
	TextView titleText;
	final DeviceListAdapter adapter;

	DeviceViewHolder(DeviceListAdapter adapter) {
		this.adapter = adapter;
	}
}
