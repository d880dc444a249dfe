package com.drarivia.watch.activity;

import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.util.ToastUtil;

/**
 * Callback for the device delete request started by deleteDevice.
 */
class DeviceSettingActivity$11 implements BaseHttpResponseListenerInterface {
    final DeviceSettingActivity activity;

    DeviceSettingActivity$11( final DeviceSettingActivity deviceSettingActivity) {
        activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(final Object o) {
        ToastUtil.show(activity.activityContext, activity.getString(2131296566));
    }

    @Override
    public void onSuccess(final Object o) {
        if (o instanceof CommonJson) {
            final CommonJson commonJson = (CommonJson)o;
            // Only error "0" removes the device from the shared cache and closes the screen; other
            // responses show the server's message.
            if (commonJson.getError().equals("0")) {
                ToastUtil.show(activity.activityContext, activity.getString(2131296565));
                activity.removeDeviceFromCache();
                activity.finish();
                return;
            }
            ToastUtil.show(activity.activityContext, commonJson.getMessage());
        }
    }
}
