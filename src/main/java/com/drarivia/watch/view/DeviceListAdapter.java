/*
 * Supplies one row per device for the popup list: a device icon, its title and an online-status
 * icon. Rows are recycled through a DeviceViewHolder kept in each row's tag. Icons come from
 * built-in drawables for names containing "icon_default", or otherwise from an image key looked up
 * in the Universal Image Loader disk cache. Status comes from the application's deviceStatusMap,
 * keyed by eqId.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.util.BitmapUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

/**
 * 设备条目适配器
 */
public final class DeviceListAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context;
	
	/** 设备列表 */
	private ArrayList<DeviceListJson.DeviceBean> devices = null;
	
	/** 图片加载 */
	private ImageLoader imageLoader;
	/** 设备选择 */
	final DeviceSelectPopup popup;

	/**
	 * 构造函数
	 * 
	 * @param popup 设备选择
	 * @param context 上下文
	 * @param devices 设备列表
	 */
	public DeviceListAdapter(DeviceSelectPopup popup, Context context,
			ArrayList devices) {
		
		super();
		this.popup = popup;
		
		this.context = context;
		// The list is held by reference, not copied.
		this.devices = devices;
		this.imageLoader = ImageLoader.getInstance();
	}
	
	@Override
	public final int getCount() {
		
		// A null list shows as zero rows.
		return (this.devices != null) ? this.devices.size() : 0;
	}
	
	@Override
	public final Object getItem(int position) {
		
		return (this.devices != null) ? (this.devices.get(position)) : null;
	}
	
	@Override
	public final long getItemId(int position) {
		
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		
		final DeviceListJson.DeviceBean deviceBean = this.devices.get(position);
		
		DeviceViewHolder viewHolder = null;
		
		// A new row inflates the layout and stores its holder in the tag; a recycled row reuses
		// that holder. Each view set below therefore has to be set again here for the current
		// position.
		if (convertView == null) {
			
			viewHolder = new DeviceViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.layout_device_item, null);
			// 设备图标
			viewHolder.deviceImage = (ImageView) convertView.findViewById(R.id.id_DeviceImage);
			// 设备标题
			viewHolder.titleText = (TextView) convertView.findViewById(R.id.id_DeviceTitle);
			// 设备在线状态
			viewHolder.statusImage = (ImageView) convertView.findViewById(R.id.id_DeviceStatus);
			convertView.setTag(viewHolder);
		} else {
			
			viewHolder = (DeviceViewHolder) convertView.getTag();
		}
		
		// A null or empty eqPic gets the default icon.
		if (deviceBean.eqPic != null && deviceBean.eqPic.length() > 0) {
			
			// Any name containing "icon_default" uses a built-in drawable. Exactly
			// "icon_default_2", "_3" or "_4" picks the matching one, and any other, such as
			// "icon_default_9", falls back to nav_sidr_icon_default.
			if (deviceBean.eqPic.indexOf("icon_default") >= 0) {
				
				if (deviceBean.eqPic.equals("icon_default_4")) {
					
					viewHolder.deviceImage.setImageResource(R.drawable.nav_sidr_icon_default_4);
				} else if (deviceBean.eqPic.equals("icon_default_3")) {
					
					viewHolder.deviceImage.setImageResource(R.drawable.nav_sidr_icon_default_3);
				}
				else if (deviceBean.eqPic.equals("icon_default_2")) {

					viewHolder.deviceImage.setImageResource(R.drawable.nav_sidr_icon_default_2);
				}
				else {

					viewHolder.deviceImage.setImageResource(R.drawable.nav_sidr_icon_default);
				}
			} else {
				
				// When the cached file exists it is decoded directly. Otherwise displayImage loads
				// the image asynchronously with the application's image options.
				File imageFile = this.imageLoader.getDiscCache().get(deviceBean.eqPic);
				
				if (!imageFile.exists()) {
					
					this.imageLoader.displayImage(deviceBean.eqPic, viewHolder.deviceImage, this.popup.app.imageOptions);
				} else {
					
					viewHolder.deviceImage.setImageBitmap(BitmapUtil.decodeFile(imageFile));
				}
			}
		} else {
			
			viewHolder.deviceImage.setImageResource(R.drawable.nav_sidr_icon_default);
		}

		// 设备在线状态设置
		if (this.popup.app.deviceStatusMap != null) {

			// "on" shows device_on, and "left" shows device_off. Any other value, or a device
			// missing from the map, shows device_none.
			if (this.popup.app.deviceStatusMap.containsKey(deviceBean.eqId)) {

				DeviceStatusJson deviceStatus = this.popup.app.deviceStatusMap.get(deviceBean.eqId);

				if (deviceStatus.getOl().equals("on")) {

					viewHolder.statusImage.setImageResource(R.drawable.device_on);
				} else if (deviceStatus.getOl().equals("left")) {

					viewHolder.statusImage.setImageResource(R.drawable.device_off);
				} else {

					viewHolder.statusImage.setImageResource(R.drawable.device_none);
				}
			} else {

				viewHolder.statusImage.setImageResource(R.drawable.device_none);
			}
		}
		viewHolder.titleText.setText(deviceBean.eqTitle);
		return convertView;
	}
}
