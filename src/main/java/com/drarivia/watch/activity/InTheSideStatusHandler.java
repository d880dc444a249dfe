/*
 * Applies a connect or disconnect outcome to the side screen. Every message first stops the
 * animations and marks the activity idle. Code 0 shows the connected texts, reveals the action
 * text and saves the current device's MAC under ble_address. Code 1 shows failure texts, and code
 * 2 resets to unconnected. These match the codes ConnectWaitThread sends for success and timeout
 * and DisconnectReceiver sends on disconnect.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.ToastUtil;

final class InTheSideStatusHandler extends Handler {
    final InTheSideActivity activity;

    InTheSideStatusHandler(InTheSideActivity activity) {
        super();
        this.activity = activity;

    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(Message msg) {
        // Placed before the switch so every code, including unknown ones, ends the animation and
        // the idle marking.
        activity.stopAnimations();
        InTheSideActivity.markIdle(this.activity);
        switch (msg.what) {
            case 0:
                this.activity.statusText.setText(this.activity.getString(R.string.bluetooth_connected));
                // currentDevice must be non-null here; its eqTitle fills the connected-device
                // string.
                this.activity.deviceNameText.setText(String.format(this.activity.getString(R.string.device_bluetooth_connected), this.activity.app.currentDevice.eqTitle));
                this.activity.hintText.setText(this.activity.getString(R.string.bluetooth_unconnected_hint));
                this.activity.actionText.setVisibility(View.VISIBLE);
                // This is the MAC that the disconnect button later clears to an empty string.
                AccountPrefs.put(this.activity.activityContext, "ble_address", this.activity.app.currentDevice.eqBluetoothMAC);
                ToastUtil.show(this.activity.activityContext, this.activity.getString(R.string.bluetooth_connected));
                break;
            case 1:
                // Unlike codes 0 and 2, failure leaves the action text's visibility unchanged.
                ToastUtil.show(this.activity.activityContext, this.activity.getString(R.string.bluetooth_connect_fail));
                this.activity.statusText.setText(this.activity.getString(R.string.bluetooth_status_unconnected));
                this.activity.deviceNameText.setText(this.activity.getString(R.string.device_bluetooth_connect_fail));
                this.activity.hintText.setText(this.activity.getString(R.string.bluetooth_connect_fail));
                break;
            case 2:
                this.activity.actionText.setVisibility(View.GONE);
                this.activity.statusText.setText(this.activity.getString(R.string.bluetooth_status_unconnected));
                this.activity.deviceNameText.setText(this.activity.getString(R.string.device_bluetooth_unconnected));
                this.activity.hintText.setText(this.activity.getString(R.string.device_is_disconnected));
                break;
        }
        super.handleMessage(msg);
    }
}
