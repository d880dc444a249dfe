/*
 * Edits a device's phone number, name, height, weight and sex, starting from a DeviceBean passed
 * as the "model" extra, or from a blank bean. Height and weight are picked in bottom dialogs
 * holding wheels, whose change and dismiss listeners get this activity and the same adapter. On
 * save, the phone and name are checked and written into the bean. The bean then either goes
 * straight back to the caller when the "type" extra is 0, or is posted through DeviceHttp, and
 * onSuccess returns it once the server answers error "0".
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.DeviceHttp;
import com.drarivia.watch.http.json.DeviceListJson.DeviceBean;
import com.drarivia.watch.http.json.DeviceReturnJson;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceDetailsActivity extends BaseActivity implements View.OnClickListener, BaseHttpResponseListenerInterface {

	private TitleBarRelativeLayout titleBar;

	private EditText phoneEdit, titleEdit;

	private ToggleButton sexToggle;
	private TextView saveView;

	TextView heightView;

	TextView weightView;

	DeviceBean device;

	private DeviceHttp deviceHttp;

	/**
	 * 0 returns the edited bean without a request; any other value, including the -1 that onCreate
	 * reads when the extra is missing, saves through the server.
	 */
	private int type = 0;

	/**
	 * Used when the stored height or weight is empty, "null" or "0"; kept as strings like the
	 * DeviceBean fields.
	 */
	String defaultHeight = "120";
	String defaultWeight = "30";

	/**
	 * Hands the bean back to the calling screen under "model" and closes; used for type 0 and
	 * after a server save succeeds.
	 */
	private void returnResult() {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("model", device);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void showWeightPicker() {
		View view = this.getLayoutInflater().inflate(R.layout.dialog_item_weight, null);
		final WheelView wheelView = (WheelView) view.findViewById(R.id.weight_wheel);
		// The list holds 1-150, so index 19 shows 20; a stored weight of 30 gives index 29, and
		// values outside 1-150 fall back to index 0, which shows 1.
		int currentIndex = 19; // 默认
		if (device.weight != null && !device.weight.equals("null") && device.weight.length() > 0) {
			currentIndex = Integer.parseInt(device.weight) - 1;
			if (currentIndex < 0 || currentIndex >= 150) {
				currentIndex = 0;
			}
		}
		final List<String> list = new ArrayList<String>();
		for (int i = 1; i <= 150; i++) {
			list.add(String.valueOf(i));
		}
		final ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<Object>(activityContext, list.toArray());
		adapter.initStyle();
		wheelView.setViewAdapter(adapter);
		wheelView.prepareItems();
		wheelView.setTextSize(25);
		wheelView.setWheelBackground(R.drawable.bg_wheel_box);
		wheelView.applyStyle();
		wheelView.setCurrentItem(currentIndex);
		wheelView.addChangingListener(new DeviceWeightChangeListener(this, adapter));
		final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
		// Full display width; y is set to the display height before the changed attributes are
		// applied.
		dialog.setContentView(view, new ViewGroup.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.mypopwindow_anim_style);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;
		wl.y = getWindowManager().getDefaultDisplay().getHeight();
		dialog.onWindowAttributesChanged(wl);
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.setOnDismissListener(new DeviceWeightDismissListener(this, adapter, wheelView));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_height_nodoc:
			View view = this.getLayoutInflater().inflate(R.layout.dialog_item_height, null);
			final WheelView wheelView = (WheelView) view.findViewById(R.id.height_wheel);
			final List<String> list = new ArrayList<String>();
			int currentIndex = 0;
			if (device.height != null && !device.height.equals("null") && device.height.length() > 0) {
				// The list holds 50-199, so a height of 120 gives index 70; anything below 50 or
				// above 199 falls back to index 0, which shows 50.
				currentIndex = Integer.parseInt(device.height) - 50;
				if (currentIndex < 0) {
					currentIndex = 0;
				}
				// The list has 150 entries (indexes 0-149).
				if (currentIndex >= 150) {
					currentIndex = 0;
				}
			}
			for (int i = 50; i < 200; i++) {
				list.add(String.valueOf(i));
			}

			final ArrayWheelAdapter<Object> adapter = new ArrayWheelAdapter<Object>(activityContext, list.toArray());
			adapter.initStyle();
			wheelView.setViewAdapter(adapter);
			wheelView.prepareItems();
			wheelView.setTextSize(25);
			wheelView.setWheelBackground(R.drawable.bg_wheel_box);
			wheelView.applyStyle();
			wheelView.setCurrentItem(currentIndex);
			wheelView.addChangingListener(new DeviceHeightChangeListener(this, adapter));
			final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
			dialog.setContentView(view, new ViewGroup.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.mypopwindow_anim_style);
			WindowManager.LayoutParams wl = window.getAttributes();
			wl.x = 0;
			wl.y = getWindowManager().getDefaultDisplay().getHeight();
			dialog.onWindowAttributesChanged(wl);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			dialog.setOnDismissListener(new DeviceHeightDismissListener(this, adapter, wheelView));
			break;
		case R.id.rb_weight_nodoc:
			showWeightPicker();
			break;
		case R.id.devices_rb_save:
			// save
			String phone = phoneEdit.getText().toString().trim();
			String phoneName = titleEdit.getText().toString().trim();

			// Checks run in order and stop at the first failure: empty phone, fewer than 11
			// characters, pattern mismatch, then empty name.
			if (phone.length() <= 0) {
				ToastUtil.show(activityContext, getString(R.string.clock_input_phone));
			} else if (phone.length() < 11) {
				ToastUtil.show(activityContext, getString(R.string.phone_limit));
			} else {
				// Eleven digits starting with 1 and a second digit from 3 to 8; input longer than
				// 11 passes the length check but fails here.
				Pattern pattern = Pattern.compile("^((1[3-8][0-9]))\\d{8}$");
				Matcher matcher = pattern.matcher(phone);
				if (!matcher.matches()) {
					ToastUtil.show(activityContext, getString(R.string.phone_error));
				} else if (phoneName.length() <= 0) {
					ToastUtil.show(activityContext, getString(R.string.bracelet_name_warn));
				} else {
					// 保存设备
					device.eqTitle = phoneName;
					device.eqPhone = phone;
					if (type == 0) {
						returnResult();
					} else {
						deviceHttp.httpPostSaveDevice(activityContext, this, device, DeviceReturnJson.class);
					}
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_detail);
		device = (DeviceBean) getIntent().getSerializableExtra("model");
		if (device == null) {
			device = new DeviceBean();
		}
		type = getIntent().getIntExtra("type", -1);
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.titlebar);

		phoneEdit = (EditText) findViewById(R.id.et_phone_nodoc);
		titleEdit = (EditText) findViewById(R.id.et_title_nodoc);
		heightView = (TextView) findViewById(R.id.rb_height_nodoc);
		weightView = (TextView) findViewById(R.id.rb_weight_nodoc);
		sexToggle = (ToggleButton) findViewById(R.id.sex_toggleButton);
		saveView = (TextView) findViewById(R.id.devices_rb_save);

		titleBar.setTitle(getString(R.string.tittle_device));
		titleBar.setRightVisibility(View.GONE);

		phoneEdit.setText(device.eqPhone);
		// Puts the cursor after the existing number.
		phoneEdit.setSelection(device.eqPhone.length());
		titleEdit.setText(device.eqTitle);

		// A missing, blank, "null" or "0" height becomes the default, so the height picker always
		// starts from a number.
		if (device.height != null && device.height.trim().length() > 0) {
			if (device.height.equals("null") || device.height.equals("0")) {
				device.height = defaultHeight;
			}
		} else {
			device.height = defaultHeight;
		}
		heightView.setText(device.height + getString(R.string.height_unit));

		if (device.weight != null && device.weight.trim().length() > 0) {
			if (device.weight.equals("null") || device.weight.equals("0")) {
				device.weight = defaultWeight;
			}
		} else {
			device.weight = defaultWeight;
		}
		weightView.setText(device.weight + getString(R.string.weight_unit));

		heightView.setOnClickListener(this);
		weightView.setOnClickListener(this);
		saveView.setOnClickListener(this);

		deviceHttp = new DeviceHttp();

		// Sex "0" shows the toggle checked; null or any other value shows it unchecked.
		if (device.sex != null && device.sex.equals("0")) {
			sexToggle.setChecked(true);
		} else {
			sexToggle.setChecked(false);
		}
		sexToggle.setOnCheckedChangeListener(new DeviceSexCheckedListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels DeviceHttp work tied to this screen when it is destroyed.
		deviceHttp.cancelHttp(activityContext, true);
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
