/*
 * Fills the account page from the prefs: the stored "email" value as it is, and the user id placed
 * after the user_id label text. The title bar's right control is hidden, and nothing on the page
 * reacts to input, so it only displays.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 账户: the logged-in account's e-mail and user id, read-only.
 */
public class SettingsMovNowAccount extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_movnow_account);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.settings_account_title_text));
		titleBar.setRightVisibility(View.GONE);
		((TextView) findViewById(R.id.account_email_text)).setText(AccountPrefs.getPref(activityContext, "email"));
		((TextView) findViewById(R.id.account_id_text)).setText(getString(R.string.user_id) + AccountPrefs.getUserId(activityContext));
	}
}
