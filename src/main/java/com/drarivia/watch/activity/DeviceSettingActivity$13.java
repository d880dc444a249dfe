package com.drarivia.watch.activity;

import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.FileTokenJson;
import com.drarivia.watch.util.ToastUtil;

/**
 * Callback for the upload token request started by requestFileToken.
 */
class DeviceSettingActivity$13 implements BaseHttpResponseListenerInterface {
    final DeviceSettingActivity activity;

    DeviceSettingActivity$13( final DeviceSettingActivity deviceSettingActivity) {
        activity = deviceSettingActivity;
    }

    @Override
    public void onFailure(final Object o) {
        ToastUtil.show(activity.activityContext, activity.getString(2131296574));
    }

    @Override
    public void onSuccess(final Object o) {
        if (o instanceof FileTokenJson) {
            final FileTokenJson fileTokenJson = (FileTokenJson)o;
            // On success the token is passed to the activity's handler as message 6; any other
            // error code shows the server's message.
            if (fileTokenJson.getError().equals("0")) {
                activity.handler.obtainMessage(6, fileTokenJson.getToken()).sendToTarget();
                return;
            }
            ToastUtil.show(activity.activityContext, fileTokenJson.getMessage());
        }
    }
}
