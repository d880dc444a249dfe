/*
 * Shows the low-battery alert for the device status in the "model" extra. The message gets the
 * device id, the fixed text "30%" and the reported level followed by a percent sign. It then
 * starts the same looping ring and vibration as the fence alert. Confirming or pressing back stops
 * the sound and closes the screen.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.tcp.json.DeviceStatusJson;

/**
 * 低电量警报: shown instead of the notification while the app is in front; rings until confirmed.
 */
public class AlarmBatteryDialogActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battery_alarm_dialog);
		DeviceStatusJson statusJson = (DeviceStatusJson) getIntent().getSerializableExtra("model");
		((TextView) findViewById(R.id.id_TitleView)).setText(R.string.tip_battery_title);
		((TextView) findViewById(R.id.id_MessageView)).setText(String.format(getString(R.string.tip_battery_power),
				statusJson.getId(), "30%", statusJson.getEqp() + "%"));
		findViewById(R.id.id_PositiveButton).setOnClickListener(this);
		AlarmFenceDialogActivity.playAlarm(app, statusJson.getId());
	}

	@Override
	public void onClick(View v) {
		app.stopSound();
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back takes the same path as the button, so the ring stops here too.
		onClick(null);
	}
}
