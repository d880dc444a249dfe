/*
 * Logs the user out when confirmed. It stops the push endpoints, clears the cached account, blanks
 * the stored profile and session fields, and resets app state. It then empties the image loader's
 * disk and memory caches before closing the dialog and the activity.
 */
package com.drarivia.watch.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.drarivia.watch.transport.MPushService;
import com.drarivia.watch.view.CustomDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbeza.account.controller.AccountCache;

final class LogoutConfirmListener implements View.OnClickListener {
	final SettingsActivity activity;
	private final CustomDialog dialog;

	LogoutConfirmListener(SettingsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		MPushService.stopAllEndPoint(activity);
		AccountCache.clearLoginAccount(activity);
		// Mode 0 is MODE_PRIVATE. The keys are set to empty strings rather than removed, so
		// readers see "" instead of a missing value.
		SharedPreferences.Editor editor = activity.activityContext.getSharedPreferences("track_helper_file", 0).edit();
		editor.putString("userId", "");
		editor.putString("userName", "");
		editor.putString("mobile", "");
		editor.putString("email", "");
		editor.putString("nickName", "");
		editor.putString("sex", "");
		editor.putString("avatar", "");
		editor.putString("cityId", "");
		editor.putString("provId", "");
		editor.putString("userFlag", "");
		editor.putString("signature", "");
		editor.putString("regType", "");
		editor.putString("crtTime", "");
		editor.putString("chgTime", "");
		editor.putString("sessionId", "");
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// later reads in this process already see the blank values.
		editor.apply();
		activity.app.resetState();
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().clearDiscCache();
		ImageLoader.getInstance().clearMemoryCache();
		// The dialog is dismissed before finish so its window is not left attached to a finishing
		// activity.
		dialog.dismiss();
		activity.finish();
	}
}
