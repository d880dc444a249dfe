/*
 * Handles a tap on one device item on the main watch screen. It stores the item's index and device
 * as the app's current selection and has the activity refresh the highlight. It then fills the
 * count text with that device's eqp value from the status map.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.view.ItemDeviceView;

final class DeviceItemClickListener implements View.OnClickListener {

    final MainWatchHandler handler;

    private final ItemDeviceView itemView;

    private final DeviceListJson.DeviceBean device;

    DeviceItemClickListener(MainWatchHandler handler, ItemDeviceView itemView, DeviceListJson.DeviceBean device) {
        this.handler = handler;
        this.itemView = itemView;
        this.device = device;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        // The tag holds the loop index set when MainWatchHandler built the item, so it parses back
        // to the list position; a non-numeric tag would throw NumberFormatException.
        this.handler.activity.app.deviceIndex = Integer.parseInt(this.itemView.getTag().toString());
        this.handler.activity.app.currentDevice = this.device;
        this.handler.activity.refreshDeviceSelection();
        DeviceStatusJson statusBean = this.handler.activity.app.deviceStatusMap.get(this.device.eqId);
        // A missing status entry, a null eqp and an empty eqp all display as "0".
        String eqp = (statusBean != null && statusBean.getEqp() != null && statusBean.getEqp().length() > 0) ? statusBean.getEqp() : "0";
        this.handler.activity.deviceCountText.setText(String.format(this.handler.activity.getString(R.string.status_device), eqp));
    }

}
