/*
 * On tap, disconnects the Bluetooth LE link and clears the stored ble_address preference. It then
 * hides the action text and sets the status, device name and hint texts to their unconnected
 * strings.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;

final class InTheSideDisconnectClickListener implements View.OnClickListener {
    final InTheSideActivity activity;

    InTheSideDisconnectClickListener(InTheSideActivity inTheSideActivity) {
        this.activity = inTheSideActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
        this.activity.app.disconnectBle();
        // Writing an empty string replaces the MAC that InTheSideStatusHandler saves under the
        // same key on a successful connect.
        AccountPrefs.put(activity.activityContext, "ble_address", "");
        this.activity.actionText.setVisibility(View.GONE);
        this.activity.statusText.setText(this.activity.getString(R.string.bluetooth_status_unconnected));
        this.activity.deviceNameText.setText(this.activity.getString(R.string.device_bluetooth_unconnected));
        this.activity.hintText.setText(this.activity.getString(R.string.device_is_disconnected));
    }
}
