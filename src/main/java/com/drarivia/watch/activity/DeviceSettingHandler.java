/*
 * Runs device settings work on the handler's thread, chosen by message code. Code 1004 asks the
 * activity for a file upload token. Code 6 carries that token and uploads the picture at
 * croppedPath through a new UploadTask, whose reply goes to DeviceAvatarUploadCallback. All other
 * codes are ignored.
 */
package com.drarivia.watch.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drarivia.watch.http.ServerUrl;
import com.drarivia.watch.util.AppVersion;
import com.drarivia.watch.util.UploadTask;
import com.drarivia.watch.util.MapServiceUtil;

import java.io.File;

final class DeviceSettingHandler extends Handler {
    final DeviceSettingActivity activity;

    DeviceSettingHandler(final DeviceSettingActivity deviceSettingActivity)
    {
        this.activity = deviceSettingActivity;
    }

    @Override
    public final void handleMessage(final Message message)
    {
        switch (message.what)
        {
            default:
                break;
            case 1004:
                this.activity.requestFileToken();
                break;
            case 6:

                // A fresh empty buffer for each upload means the callback's picture value holds
                // only this upload's file id.
                final StringBuffer buffer = new StringBuffer();
                Log.d("dbg", "editImgUrl=" + this.activity.croppedPath);
                // Without a cropped file, nothing is uploaded and the token from the message goes
                // unused.
                if (this.activity.croppedPath != null)
                {
                    final String filePath = this.activity.croppedPath;
                    // message.obj carries the upload token
                    final String token = (String) message.obj;
                    final File file = new File(filePath);
                    // The query string carries the upload method, the file's bare name without its
                    // directory, and the token.
                    final String uploadUrl = ServerUrl.UP_LOAD_FILE + "?method=" + ServerUrl.FILE_UPLOAD_METHORD + "&filename=" + file.getName() + "&token=" + token;
                    final StringBuilder sb = new StringBuilder();
                    String mapName;
                    if (MapServiceUtil.useBaiduMap())
                        mapName = "Baidu";
                    else
                        mapName = "GoogleMap";
                    // This builds a user agent of the form
                    // model-Android-release;Tracker-version;map, for example
                    // M1-Android-10;Tracker-2.1;Baidu.
                    final String userAgent = sb.append(Build.MODEL).append("-Android-").append(Build.VERSION.RELEASE).append(";Tracker-").append(AppVersion.getVersionName(this.activity.activityContext)).append(";").append(mapName).toString();
                    // The new task is stored on the activity as helper, replacing any earlier task
                    // reference; the listener must be added before execute.
                    this.activity.helper = new UploadTask();
                    this.activity.helper.addListener(new DeviceAvatarUploadCallback( this, buffer));
                    this.activity.helper.execute(new String[]
                            { filePath, uploadUrl, userAgent });
                }
                break;
        }
    }
}
