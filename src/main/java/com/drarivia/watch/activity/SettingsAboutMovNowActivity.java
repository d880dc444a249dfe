package com.drarivia.watch.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.adapter.AppInfo;
import com.zenbeza.business.http.session.UpdateAppSession;
import com.zenbeza.network.strategy.http.SessionSender;
import com.zenbeza.tracer.Tracer;

public class SettingsAboutMovNowActivity extends BaseActivity implements
		OnClickListener {

	private TitleBarRelativeLayout titleBar;
	private TextView versionText;
	private RelativeLayout welcomeItem;
	private RelativeLayout feedbackItem;

	public static SettingsAboutMovNowActivity instance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_move_now);
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		welcomeItem = (RelativeLayout) findViewById(R.id.about_welcome_item);
		feedbackItem = (RelativeLayout) findViewById(R.id.about_feedback_item);
		versionText = (TextView) findViewById(R.id.version_text);

		welcomeItem.setOnClickListener(this);
		feedbackItem.setOnClickListener(this);

		titleBar.setTitle(getString(R.string.settings_about_title_text));
		titleBar.setRightVisibility(View.GONE); 

		instance = this;
	}

	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			PackageManager manager = getPackageManager();
			PackageInfo info = manager
					.getPackageInfo(getPackageName(), 0);
			String version = info.versionName;
			versionText.setText(getString(R.string.version_text) + version);
		} catch (Exception e) {
			Tracer.logException(e);
		}

		int code = AppInfo.getVersionCode(getApplicationContext());
		UpdateAppSession session = new UpdateAppSession("1", String.valueOf(code));
		SessionSender
				.send(SettingsAboutMovNowActivity.this, session);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_welcome_item:
			Intent intentWelcome = new Intent();
			intentWelcome.setClass(activityContext, GuideActivity.class);
			startActivity(intentWelcome);
			break;
		case R.id.about_feedback_item:
			Intent intentFeedback = new Intent();
			intentFeedback.setClass(activityContext,
					SettingsFreedBackActivity.class);
			startActivity(intentFeedback);
			break;
		}
	}

}
