/*
 * Shows a geofence alert for the FenceWarnJson in the "model" extra. Warn type "in" picks the
 * entering text and any other value picks the leaving one; the message names the device and the
 * phone's current time as yyyy-MM-dd HH:mm. It then starts the looping ring and vibration through
 * playAlarm, which the battery alert also calls. Confirming or pressing back does not finish here
 * directly but posts AlarmFenceFinishRunnable on this activity's handler.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.model.RingModel;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.tcp.json.FenceWarnJson;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.FileCacheUtil;
import com.zenbeza.util.Md5Util;

import java.util.Date;

/**
 * 围栏警报: shown instead of the notification while the app is in front; rings until confirmed.
 */
public class AlarmFenceDialogActivity extends BaseActivity implements View.OnClickListener {

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fence_alarm_dialog);
		FenceWarnJson warnJson = (FenceWarnJson) getIntent().getSerializableExtra("model");
		// Any warn type other than exactly "in", including an unexpected value, shows the leaving
		// text.
		int text = warnJson.getWarnType().equals("in") ? R.string.alert_fence_in : R.string.alert_fence_out;
		((TextView) findViewById(R.id.id_TitleView)).setText(R.string.alert_title);
		((TextView) findViewById(R.id.id_MessageView)).setText(String.format(getString(text),
				app.getDeviceName(warnJson.getEqId()), DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm")));
		findViewById(R.id.id_PositiveButton).setOnClickListener(this);
		playAlarm(app, warnJson.getEqId());
	}

	// The ring chosen for this user's watch (cached RingModel), else the first built-in one
	static void playAlarm(BaseApplication app, String eqId) {
		// The cache key is the MD5 hex of user id, underscore and device id; for example user 42
		// and device A1 hash "42_A1". Each user therefore has one cached ring entry per watch, and
		// nothing cached means "default_1" is played.
		Object ring = FileCacheUtil.readObject(app, Md5Util.md5Hex(AccountPrefs.getUserId(app) + "_" + eqId));
		app.playLoopSound(ring != null ? ((RingModel) ring).getRingUrl() : "default_1");
		app.vibrate();
	}

	@Override
	public void onClick(View v) {
		handler.post(new AlarmFenceFinishRunnable(this));
	}

	@Override
	public void onBackPressed() {
		onClick(null);
	}
}
