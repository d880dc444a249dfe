/*
 * Binds MyDevicesActivity's device list to rows, reusing recycled row views through a
 * DeviceViewHolder kept in the view tag. Each row is highlighted when its eqId matches the app's
 * current device, and shows a trimmed title and an icon. The icon is a bundled drawable for
 * "icon_default" names. Otherwise it comes from the image loader's disk cache when a file is
 * already there, or is loaded by the image loader.
 */
package com.drarivia.watch.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.util.BitmapUtil;

import java.io.File;

/**
 * 设备列表的适配器
 */
final class DeviceListAdapter extends BaseAdapter {
	final MyDevicesActivity activity;

	DeviceListAdapter(MyDevicesActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		// A null device list shows as an empty list rather than failing.
		return activity.devices != null ? activity.devices.size() : 0;
	}

	public final Object getItem(int position) {
		return null;
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder holder = null;
		if (convertView == null) {
			holder = new DeviceViewHolder(activity);
			convertView = LayoutInflater.from(activity.activityContext).inflate(R.layout.layout_device_item, null);
			holder.titleText = (TextView) convertView.findViewById(R.id.layout_device_item_title);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.layout_device_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (DeviceViewHolder) convertView.getTag();
		}
		// With no current device every row gets the plain background, so a recycled row drops a
		// stale highlight.
		if (activity.app.currentDevice != null) {
			if (activity.devices.get(position).eqId.equals(activity.app.currentDevice.eqId)) {
				convertView.setBackgroundResource(R.drawable.template_list_item_selected_bg);
			} else {
				convertView.setBackgroundResource(R.drawable.template_list_item_bg);
			}
		} else {
			convertView.setBackgroundResource(R.drawable.template_list_item_bg);
		}
		holder.titleText.setText(activity.devices.get(position).eqTitle.trim());
		// A null picture, or one of at most one character, gets the default drawable dxb.
		if (activity.devices.get(position).eqPic != null && activity.devices.get(position).eqPic.length() > 1) {
			// Any name containing "icon_default" is treated as bundled; names other than the _2,
			// _3 and _4 variants fall back to dxb.
			if(activity.devices.get(position).eqPic.indexOf("icon_default")>= 0){
				if (activity.devices.get(position).eqPic.equals("icon_default_2")) {
					holder.iconImage.setImageResource(R.drawable.yw);
				} else if (activity.devices.get(position).eqPic.equals("icon_default_3")) {
					holder.iconImage.setImageResource(R.drawable.cy);
				} else if(activity.devices.get(position).eqPic.equals("icon_default_4")){
					holder.iconImage.setImageResource(R.drawable.blb);
				}else{
					holder.iconImage.setImageResource(R.drawable.dxb);
				}
			}else{
				// The disk cache maps the picture URL to a file. When the file exists it is
				// decoded here at once; otherwise displayImage fetches it with the app's image
				// options.
				File cacheFile = activity.imageLoader.getDiscCache().get(
						activity.devices.get(position).eqPic);
				if (!cacheFile.exists()) {
					activity.imageLoader.displayImage(
							activity.devices.get(position).eqPic,
							holder.iconImage, activity.app.imageOptions);
				} else {
					holder.iconImage.setImageBitmap(BitmapUtil.decodeFile(cacheFile));
				}
			}
		} else {
			holder.iconImage.setImageResource(R.drawable.dxb);
		}
		return convertView;
	}
}
