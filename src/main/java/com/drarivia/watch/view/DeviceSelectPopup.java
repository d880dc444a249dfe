/*
 * Shows a drop-down PopupWindow, a third of the screen wide, below a given view, listing the
 * application's devices except the current one. A tap on a row is handled by
 * DeviceItemClickListener, which reads popupWindow, devices, app and selectListener from this
 * object directly. Each showAt builds a new window and adapter over the refilled devices list.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.http.json.DeviceListJson;

import java.util.ArrayList;

/**
 * 选择设备弹出控件
 */
public final class DeviceSelectPopup {

	/** 弹出框 */
	PopupWindow popupWindow;
	
	/** 列表 */
	private ListView listView;
	
	/** 设备选择事件监听 */
	DeviceSelectListener selectListener;
	
	/** 列表内容 */
	ArrayList<DeviceListJson.DeviceBean> devices = new ArrayList<DeviceListJson.DeviceBean>();
	
	/** 是否可选 */
	boolean selectable = false;
	
	/** 应用全局类 */
	BaseApplication app;
	
	/** View */
	private View contentView;

	/**
	 * 构造函数
	 * 
	 * @param listener 设备选择事件监听
	 * @param app 应用全局类
	 */
	public DeviceSelectPopup(DeviceSelectListener listener, BaseApplication app) {
		
		// selectable is set to true, so showAt is limited only by the device list.
		this.selectListener = listener;
		this.app = app;
		this.selectable = true;
	}
	
	public DeviceSelectPopup(DeviceSelectListener listener, BaseApplication app, byte unused) {
		
		this.selectListener = listener;
		this.app = app;
		this.selectable = true;
	}

	/**
	 * 显示
	 * 
	 * @param context 上下文
	 * @param view 展示界面使用
	 */
	public final void showAt(Context context, View view) {
		
		// Nothing is shown unless selectable is set and the application holds at least one
		// device.
		if (app.deviceList != null && app.deviceList.size() > 0 && selectable) {
			
			// 填充等构建控件
			LayoutInflater inflater = LayoutInflater.from(context);
			// The list is cleared and refilled in place. The first element equal to
			// app.currentDevice, if any, is then removed, so the current device is not offered
			// again.
			this.devices.clear();
			this.devices.addAll(app.deviceList);
			this.devices.remove(app.currentDevice);
			// Example: a screen 1080 px wide gives a popup 360 px wide.
			int width = context.getResources().getDisplayMetrics().widthPixels / 3;
			
			contentView = inflater.inflate(R.layout.layout_device_popup, null);
			popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
			// 设置列表
			listView = (ListView) contentView.findViewById(R.id.id_ListView);
			DeviceListAdapter listAdapter = new DeviceListAdapter(this, context, devices);
			listView.setAdapter(listAdapter);
			listView.setOnItemClickListener(new DeviceItemClickListener(this));
			
			// Together with a background drawable, focus and outside touch let a tap outside the
			// window close the popup.
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			// Semi-transparent black, as an ARGB color.
			popupWindow.setBackgroundDrawable(new ColorDrawable(0xa0000000));
			// Offsets of 0, 0 place the popup directly below the anchor's bottom-left corner.
			popupWindow.showAsDropDown(view, 0, 0);
		}
	}
}
