/*
 * Remote listening for the current device. Each tap on the start button posts a monitor request
 * with the stored user id, the device id and a duration of "60" as text. The reply is reported by
 * toast: a success text for error "0", otherwise the server's own message.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.MonitorHttp;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 远程监听: asks the server to have the selected watch call the guardian back for a while.
 */
public class VoiceMonitorActivity extends BaseActivity implements View.OnClickListener,
		BaseHttpResponseListenerInterface {

	// Seconds the watch keeps the line open, as the server's other timed request (tracker.single live=60)
	private static final String LISTEN_TIME = "60";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_monitor);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(app.currentDevice.eqTitle);
		titleBar.setRightVisibility(View.GONE);
		findViewById(R.id.voice_start_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each tap sends a new request; nothing blocks repeated taps while one is pending.
		new MonitorHttp().httpPostMontior(activityContext, this, AccountPrefs.getUserId(activityContext),
				app.currentDevice.eqId, LISTEN_TIME, CommonJson.class);
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			CommonJson json = (CommonJson) obj;
			// Any error code other than "0" shows the message the server returned.
			ToastUtil.show(activityContext, json.getError().equals("0") ? getString(R.string.request_success) : json.getMessage());
		}
	}

	@Override
	public void onFailure(Object obj) {
		// Transport failures get one generic text, separate from server-side rejections.
		ToastUtil.show(activityContext, getString(R.string.request_error));
	}
}
