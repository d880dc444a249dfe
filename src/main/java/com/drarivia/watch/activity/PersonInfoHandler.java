/*
 * Handles the avatar upload steps of SettingsPersonInfoActivity. Code 1004 asks the activity for a
 * file token. Code 6 takes the token from msg.obj and, when a cropped image path exists, starts an
 * UploadTask that sends that file to the upload URL with a user-agent string, reporting through
 * AvatarUploadCallback.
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

final class PersonInfoHandler extends Handler {
	final SettingsPersonInfoActivity activity;

	PersonInfoHandler(SettingsPersonInfoActivity activity) {
		this.activity = activity;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 6:
				StringBuffer mDataBuf = new StringBuffer();
				Log.d("PersonInfo", "editImgUrl=" + activity.cropPath);
				if (activity.cropPath != null) {
					String editImgUrl = activity.cropPath;
					String token = (String) msg.obj;
					File file = new File(editImgUrl);
					String urlStr = ServerUrl.UP_LOAD_FILE
							+ "?method=" + ServerUrl.FILE_UPLOAD_METHORD + "&filename=" + file.getName() + "&token=" + token;
					String mapProvider = "Baidu";
					if (!MapServiceUtil.useBaiduMap()) {
						mapProvider = "GoogleMap";
					}
					// The user agent has the form
					// MODEL-Android-RELEASE;Tracker-versionName;provider, where provider is Baidu
					// or GoogleMap as chosen above.
					String ua = Build.MODEL + "-" + "Android-" + Build.VERSION.RELEASE + ";" + "Tracker-" + AppVersion.getVersionName(activity.activityContext) + ";" + mapProvider;
					activity.imageCacheHelper = new UploadTask();
					// mDataBuf is a fresh buffer for each upload, handed to the callback.
					activity.imageCacheHelper.addListener(new AvatarUploadCallback(this, mDataBuf));
					// The task's three parameters are, in order, the local file path, the upload
					// URL and the user agent.
					activity.imageCacheHelper.execute(new String[] { editImgUrl, urlStr, ua });
				}
				break;
			case 1004:
				activity.requestFileToken();
				break;
		}
	}
}
