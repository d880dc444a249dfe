/*
 * Security and privacy menu with a single row that opens the password change screen. The title
 * bar's right control is hidden.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 安全与隐私: leads to the password change.
 */
public class SettingsSecurityActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_security_privacy);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.settings_security_title_text));
		titleBar.setRightVisibility(View.GONE);
		findViewById(R.id.security_modify_password_item).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the password row registers this listener, so every click goes to
		// SettingsModifyPasswordActivity.
		startActivity(new Intent(activityContext, SettingsModifyPasswordActivity.class));
	}
}
