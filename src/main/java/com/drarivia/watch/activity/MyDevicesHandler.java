package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

/**
 * Message 1 copies the app's device list, using an empty list when it is null. It then shows
 * either the list or the empty view.
 */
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
                this.activity.devices = this.activity.app.devices;
                if (this.activity.devices == null) {
                    this.activity.devices = new ArrayList<>();
                }
                if (this.activity.devices != null && this.activity.devices.size() > 0) {
                    this.activity.listView.setAdapter(this.activity.adapter);
                    this.activity.adapter.notifyDataSetChanged();
                    this.activity.emptyView.setVisibility(View.GONE);
                    this.activity.listView.setVisibility(View.VISIBLE);
                } else {
                    this.activity.listView.setAdapter(this.activity.adapter);
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                    this.activity.listView.setVisibility(View.GONE);
                }
                break;
        }
    }

}
