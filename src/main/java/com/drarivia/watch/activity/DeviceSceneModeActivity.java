/*
 * Lets the user switch a device's scene mode (eqScene) between "0" and "1" and save it. The
 * DeviceBean comes in the "model" extra; tapping a row writes eqScene, and updateIcons marks the
 * matching row. The title-bar save either returns the bean when the "type" extra is 0, or posts it
 * through DeviceHttp and returns it once the server answers error "0". ClockSettingActivity sends
 * the current device's eqScene with each alarm save.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.DeviceHttp;
import com.drarivia.watch.http.json.DeviceListJson.DeviceBean;
import com.drarivia.watch.http.json.DeviceReturnJson;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;

public class DeviceSceneModeActivity extends BaseActivity implements View.OnClickListener, BaseHttpResponseListenerInterface {

	private TitleBarRelativeLayout titleBar;

	private RelativeLayout sceneOffLayout, sceneOnLayout;
	private ImageView sceneOffIcon, sceneOnIcon;

	private DeviceBean device;

	private DeviceHttp deviceHttp;

	/**
	 * 0 returns the bean without a request; any other value, including -1 for a missing extra,
	 * posts it to the server.
	 */
	private int type = -1;

	private void updateIcons() {
		// Only exactly "1" marks the on row; any other value shows the off row marked.
		if (device.eqScene.equals("1")) {
			sceneOffIcon.setVisibility(View.INVISIBLE);
			sceneOnIcon.setVisibility(View.VISIBLE);
		} else {
			sceneOffIcon.setVisibility(View.VISIBLE);
			sceneOnIcon.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Returns the bean under "model" with RESULT_OK and closes; used both for type 0 and after a
	 * successful server save.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", device);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The save button is the title bar's right text, which onCreate wires to this listener.
		case R.id.view_titlebar_relative_right_text:
			if (type == 0) {
				returnResult();
			} else {
				deviceHttp.httpPostSaveDevice(activityContext, this, device, DeviceReturnJson.class);
			}
			break;

		case R.id.rl_scene_off:
			// Only the local bean changes here; the server sees the new value only after save.
			device.eqScene = "0";
			updateIcons();
			break;

		case R.id.rl_scene_on:
			device.eqScene = "1";
			updateIcons();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_scene_mode);
		device = (DeviceBean) getIntent().getSerializableExtra("model");
		type = getIntent().getIntExtra("type", -1);
		if (device == null) {
			device = new DeviceBean();
		}
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.titlebar);
		sceneOffLayout = (RelativeLayout) findViewById(R.id.rl_scene_off);
		sceneOnLayout = (RelativeLayout) findViewById(R.id.rl_scene_on);
		sceneOffIcon = (ImageView) findViewById(R.id.iv_scene_off);
		sceneOnIcon = (ImageView) findViewById(R.id.iv_scene_on);

		titleBar.setTitle(getString(R.string.title_mode_setting));
		titleBar.setRightText(getString(R.string.title_save));
		titleBar.setRightClickListener(this);

		sceneOffLayout.setOnClickListener(this);
		sceneOnLayout.setOnClickListener(this);
		// Runs after the icons are bound, so the scene value that came with the extra is shown at
		// once.
		updateIcons();

		deviceHttp = new DeviceHttp();
	}

	@Override
	public void onSuccess(Object result) {
		if (result instanceof DeviceReturnJson) {
			DeviceReturnJson json = (DeviceReturnJson) result;
			if (json.getError().equals("0")) {
				returnResult();
			} else {
				// Shows only the first sub-error's message.
				ToastUtil.show(activityContext, json.getSubErrors().get(0).getMessage());
			}
		}
	}

	@Override
	public void onFailure(Object error) {
		ToastUtil.show(activityContext, getString(R.string.request_error));
	}
}
