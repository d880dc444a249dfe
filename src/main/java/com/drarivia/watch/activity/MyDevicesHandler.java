/*
 * On message 1, points the device list screen at the app's device list and switches between the
 * list and an empty-state text. The adapter is attached in both cases. A null app list is replaced
 * with a new empty list, so devices is non-null afterwards.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

final class MyDevicesHandler extends Handler {
    final MyDevicesActivity activity;

    MyDevicesHandler(MyDevicesActivity myDevicesActivity) {
        super();
        this.activity = myDevicesActivity;
    }

    /* (non-Javadoc)
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // This is a reference assignment, so the screen and the app share one list object.
                this.activity.devices = this.activity.app.deviceList;
                if (this.activity.devices == null) {
                    this.activity.devices = new ArrayList<>();
                }
                // Example: a null or empty app list shows emptyText and hides the list; one or
                // more devices do the reverse and also refresh the adapter.
                if (this.activity.devices != null && this.activity.devices.size() > 0) {
                    this.activity.deviceList.setAdapter(this.activity.deviceAdapter);
                    this.activity.deviceAdapter.notifyDataSetChanged();
                    this.activity.emptyText.setVisibility(View.GONE);
                    this.activity.deviceList.setVisibility(View.VISIBLE);
                } else {
                    this.activity.deviceList.setAdapter(this.activity.deviceAdapter);
                    this.activity.emptyText.setVisibility(View.VISIBLE);
                    this.activity.deviceList.setVisibility(View.GONE);
                }
                break;
        }
    }

}
