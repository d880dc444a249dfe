package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.view.CustomDialog;

/**
 * Only dismisses the dialog; logging out is done by LogoutConfirmListener.
 */
final class LogoutCancelListener implements View.OnClickListener {
	final SettingsActivity activity;
	private final CustomDialog dialog;

	LogoutCancelListener(SettingsActivity activity, CustomDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
