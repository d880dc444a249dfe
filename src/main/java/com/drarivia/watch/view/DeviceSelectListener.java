package com.drarivia.watch.view;

/**
 * 设备选择事件（回调）
 */
public interface DeviceSelectListener {
	
	/**
	 * 选择事件
	 */
	void onSelected();
}
