package com.drarivia.watch.activity.baidu.map;

import android.os.Handler;
import android.os.Message;

/**
 * Message 2 marks a fresh phone location. It stops centring on the record and then redraws.
 */
final class LocationDetailHandler extends Handler {
    final LocationDetailBaiduActivity activity;

    LocationDetailHandler(LocationDetailBaiduActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                activity.stopFreshing();
                activity.showLocationOnMap();
                break;
        }
        super.handleMessage(msg);
    }
}
