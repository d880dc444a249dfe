/*
 * Holds a device row's title and icon views so getView can rebind a recycled row without looking
 * them up again.
 */
package com.drarivia.watch.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class DeviceViewHolder {
	TextView titleText;
	ImageView iconImage;
	final MyDevicesActivity activity;

	DeviceViewHolder(MyDevicesActivity activity) {
		this.activity = activity;
	}
}
