/*
 * Drives the main watch screen's device strip from two messages. Code 0 rebuilds the strip from
 * the app's device list, or shows the error image when there are no devices. Each device gets an
 * ItemDeviceView with its picture, online status, index tag and click listener, and the selected
 * device is highlighted with its eqp count shown. Code 1, the code StatusReceiver sends, refreshes
 * statuses and the current device's count without rebuilding.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.view.ItemDeviceView;

final class MainWatchHandler extends Handler {
    final MainWatchActivity activity;

    MainWatchHandler(MainWatchActivity activity) {
        super();
        this.activity = activity;
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0: {
                if (this.activity.app.deviceList != null && this.activity.app.deviceList.size() > 0) { //绑定：已绑定设备
                    this.activity.errorImage.setVisibility(View.GONE);
                    this.activity.deviceScrollView.setVisibility(View.VISIBLE);
                    this.activity.deviceCountText.setVisibility(View.VISIBLE);

                    int devicesLen = this.activity.app.deviceList.size();
                    // All three are cleared together so deviceViews, deviceViewMap and the layout
                    // hold the same views, in list order.
                    this.activity.deviceViews.clear();
                    this.activity.deviceViewMap.clear();
                    this.activity.deviceLayout.removeAllViews();
                    for (int i = 0; i < devicesLen; i++) {
                        DeviceListJson.DeviceBean deviceBean = this.activity.app.deviceList.get(i);
                        ItemDeviceView deviceView = new ItemDeviceView(this.activity.activityContext);
                        if (deviceBean.eqPic != null && deviceBean.eqPic.length() > 0) {
                            deviceView.loadImage(deviceBean.eqPic, this.activity.imageLoader, this.activity.app.imageOptions);
                        }
                        // A deviceIndex of 0 or below selects the first device and makes it
                        // current. Example with three devices: index -1 highlights item 0 and sets
                        // deviceIndex to 0. Index 2 highlights item 2 without changing
                        // currentDevice, and an index of 3 or more highlights nothing.
                        if (this.activity.app.deviceIndex <= 0 && i == 0) {
                            deviceView.setHighlight(true);
                            this.activity.app.deviceIndex = i;
                            this.activity.app.currentDevice = deviceBean;
                            DeviceStatusJson statusBean = this.activity.app.deviceStatusMap.get(deviceBean.eqId);
                            // A missing status entry, a null eqp and an empty eqp all show as "0".
                            String eqp = (statusBean != null && statusBean.getEqp() != null && statusBean.getEqp().length() > 0) ? statusBean.getEqp() : "0";
                            this.activity.deviceCountText.setText(String.format(this.activity.getString(R.string.status_device), eqp));
                            // 第一台设备高亮
                        } else if (i == this.activity.app.deviceIndex) {
                            DeviceStatusJson statusBean = this.activity.app.deviceStatusMap.get(deviceBean.eqId);
                            String eqp = (statusBean != null && statusBean.getEqp() != null && statusBean.getEqp().length() > 0) ? statusBean.getEqp() : "0";
                            this.activity.deviceCountText.setText(String.format(this.activity.getString(R.string.status_device), eqp));
                            deviceView.setHighlight(true);
                        }
                        // 状态未获取时显示 off
                        if (activity.app.deviceStatusMap.containsKey(deviceBean.eqId)) {
                            deviceView.setStatus(activity.app.deviceStatusMap.get(deviceBean.eqId).getOl());
                        } else {
                            deviceView.setStatus("off");
                        }
                        // DeviceItemClickListener parses this index back into deviceIndex.
                        deviceView.setTag(i);
                        deviceView.setImageClickListener(new DeviceItemClickListener(this, deviceView, deviceBean));
                        // Keyed by eqId, so if two devices share an eqId only the later view stays
                        // in the map, while both stay in the layout and list.
                        this.activity.deviceViewMap.put(deviceBean.eqId, deviceView);
                        this.activity.deviceLayout.addView(deviceView);
                        this.activity.deviceViews.add(deviceView);
                    }
                } else { //没有设备
                    this.activity.errorImage.setVisibility(View.VISIBLE);
                    this.activity.deviceScrollView.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the count text's space in the layout.
                    this.activity.deviceCountText.setVisibility(View.INVISIBLE);
                }
            }
                break;
            case 1: {//刷新显示设备状态
                this.activity.refreshDeviceStatus();
                // Skipped when no device is selected or its eqId is empty.
                if (this.activity.app.currentDevice != null && this.activity.app.currentDevice.eqId.length() > 0) {
                    DeviceStatusJson statusBean = this.activity.app.deviceStatusMap.get(this.activity.app.currentDevice.eqId);
                    String eqp = (statusBean != null && statusBean.getEqp() != null && statusBean.getEqp().length() > 0) ? statusBean.getEqp() : "0";
                    this.activity.deviceCountText.setText(String.format(this.activity.getString(R.string.status_device), eqp));
                }
                Log.d("debug", "---------REFRESHDEVICESTATUS-------");
            }
                break;
        }
        super.handleMessage(message);
    }
}
