package com.drarivia.watch.activity;

import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.util.ToastUtil;

/**
 * Callback for the shutdown request started by shutDownDevice.
 */
class DeviceSettingActivity$12 implements BaseHttpResponseListenerInterface {
    final DeviceSettingActivity activity;

    DeviceSettingActivity$12( final DeviceSettingActivity deviceSettingActivity) {
        activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(final Object o) {
        ToastUtil.show(activity.activityContext, activity.getString(2131296568));
    }

    @Override
    public void onSuccess(final Object o) {
        if (o instanceof CommonJson) {
            final CommonJson commonJson = (CommonJson)o;
            // On success the cached status for this device is set to offline with eqp "0", so
            // online-only settings are refused until a new status arrives; a device missing from
            // the map is left as it is.
            if (commonJson.getError().equals("0")) {
                ToastUtil.show(activity.activityContext, activity.getString(2131296567));
                activity.app.deviceListChanged = true;
                if (activity.app.deviceStatusMap.containsKey(activity.deviceBean.eqId)) {
                    final DeviceStatusJson deviceStatusJson = activity.app.deviceStatusMap.get(activity.deviceBean.eqId);
                    deviceStatusJson.setOl("off");
                    deviceStatusJson.setEqp("0");
                    activity.app.deviceStatusMap.put(activity.deviceBean.eqId, deviceStatusJson);
                }
                return;
            }
            ToastUtil.show(activity.activityContext, commonJson.getMessage());
        }
    }
}
