/*
 * Drives the side-pairing screen for the current watch. It formats the device's stored hex
 * Bluetooth address into colon-separated form, then either shows an already-connected state or
 * makes sure Bluetooth is on and starts a search through app.reconnectBle. While searching, a
 * rotating ring and pulsing rings animate. startAnimations and stopAnimations toggle them under
 * the animating flag, and the idle flag decides whether onResume restarts them after onStop has
 * stopped them. Helper classes in the package receive this activity to handle clicks, timed
 * messages, the wait thread and the "com.drarivia.watch.disconnect" broadcast.
 */
package com.drarivia.watch.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 *侧面配对
 */
@SuppressLint("NewApi")
public class InTheSideActivity extends BaseActivity {
	private ImageView scanButton;
	private ImageView ringView1;
	ImageView ringView2, ringView3, ringView4;
	private RotateAnimation rotateAnimation;
	private TitleBarRelativeLayout titleBar;
	TextView statusText, deviceNameText, hintText, actionText;

	/**
	 * Base time unit in milliseconds: one rotation lasts 2 units (2000 ms), one pulse 3 units
	 * (3000 ms), and the delayed ring messages fire after 1 and 2 units.
	 */
	private int animationDelay = 1000;
	private final int msgStart = 0x01;
	private final int msgRingOne = 0x02;
	private final int msgRingTwo = 0x03;
	/**
	 * Guards startAnimations and stopAnimations so a repeated call does nothing; onStop and
	 * onDestroy can both call stopAnimations.
	 */
	boolean animating = false;
	private BluetoothAdapter bluetoothAdapter;
	BluetoothManager bluetoothManager;
	private DisconnectReceiver disconnectReceiver;
	/**
	 * Starts true and becomes false in startSearch; onResume restarts the animations only while it
	 * is false, and markIdle sets it back to true.
	 */
	boolean idle = true;
	private String bluetoothAddress = "";

	private Handler animationHandler = new InTheSideAnimationHandler(this);
	AnimationSet pulseSet, pulseSet2, pulseSet3;
	Handler timeoutHandler2 = new InTheSideStatusHandler(this);

	private void startAnimations() {
		if (!animating) {
			animating = true;
			ringView1.setVisibility(View.VISIBLE);
			ringView2.setVisibility(View.VISIBLE);
			ringView3.setVisibility(View.VISIBLE);
			ringView4.setVisibility(View.VISIBLE);
			ringView1.startAnimation(rotateAnimation);
			ringView2.startAnimation(pulseSet);
			// Only the first two rings start at once; animationHandler receives msgRingOne after
			// 1000 ms and msgRingTwo after 2000 ms, which staggers the rest.
			animationHandler.sendEmptyMessageDelayed(msgRingOne,
					animationDelay * 1);
			animationHandler.sendEmptyMessageDelayed(msgRingTwo,
					animationDelay * 2);
		}
	}

	final void stopAnimations() {
		if (animating) {
			animating = false;
			// Pending ring messages are dropped so that no ring starts after the animation has
			// been stopped.
			animationHandler.removeMessages(msgRingOne);
			animationHandler.removeMessages(msgRingTwo);
			ringView1.clearAnimation();
			ringView2.clearAnimation();
			ringView3.clearAnimation();
			ringView4.clearAnimation();
			ringView1.setVisibility(View.GONE);
			ringView2.setVisibility(View.GONE);
			ringView3.setVisibility(View.GONE);
			ringView4.setVisibility(View.GONE);
		}
	}

	private AnimationSet createPulseSet() {
		// The set shares one interpolator, and its setDuration below overrides the children's
		// durations, so both the scale and the fade last 3000 ms; the alpha animation has no
		// duration of its own and relies on this.
		AnimationSet pulseSet = new AnimationSet(true);
		// Grows from 1x to 1.5x around the view's centre, with the pivot at 0.5 of its own width
		// and height.
		ScaleAnimation scaleAnimation = new ScaleAnimation(1F, 1.5F, 1F, 1.5F,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		scaleAnimation.setDuration(animationDelay * 3);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setFillAfter(true);

		AlphaAnimation alphaAnimation = new AlphaAnimation(1F, 0.1F);
		alphaAnimation.setRepeatCount(Animation.INFINITE);

		pulseSet.setDuration(animationDelay * 3);
		pulseSet.addAnimation(scaleAnimation);
		pulseSet.addAnimation(alphaAnimation);
		return pulseSet;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_in_the_side);

		// Use this check to determine whether BLE is supported on the device.
		// Then you can selectively disable BLE-related features.
		if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			// finish plus return stops onCreate before the views, animations and receiver are set
			// up, which is why onDestroy checks disconnectReceiver for null before unregistering.
			ToastUtil.show(activityContext, "不支持BLE");
			finish();
			return;
		}

		bluetoothAddress = app.currentDevice.eqBluetoothMAC;
		// Inserts a colon after every two characters and upper-cases the result, so "a1b2c3d4e5f6"
		// becomes "A1:B2:C3:D4:E5:F6", the form later passed to app.reconnectBle; the length must
		// be even, or substring runs past the end.
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < bluetoothAddress.length(); i += 2) {
			String s = bluetoothAddress.substring(i, i + 2);
			builder.append(s);
			// No colon follows the last pair, because the condition is false when i equals length
			// - 2.
			if (i < bluetoothAddress.length() - 2)
				builder.append(":");
		}
		bluetoothAddress = builder.toString().toUpperCase();
		Log.e("lzf", "bluetoothAddress=" + bluetoothAddress);

		// Initializes a Bluetooth adapter. For API level 18 and above, get a
		// reference to
		// BluetoothAdapter through
		// BluetoothManager.
		bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
		scanButton = (ImageView) findViewById(R.id.in_side_scan);
		ringView1 = (ImageView) findViewById(R.id.in_side_ring1);
		ringView2 = (ImageView) findViewById(R.id.in_side_ring2);
		ringView3 = (ImageView) findViewById(R.id.in_side_ring3);
		// The scanning image is shown, animated and hidden together with the three rings.
		ringView4 = (ImageView) findViewById(R.id.scanning_image);
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.info_title_bar);
		statusText = (TextView) findViewById(R.id.in_side_status);
		deviceNameText = (TextView) findViewById(R.id.device_name);
		hintText = (TextView) findViewById(R.id.hint);
		actionText = (TextView) findViewById(R.id.action);
		titleBar.setTitle(getString(R.string.title_watch_binding));
		titleBar.hideLeftButton();

		pulseSet = createPulseSet();
		pulseSet2 = createPulseSet();
		pulseSet3 = createPulseSet();

		rotateAnimation = new RotateAnimation(0, 360,
				Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF,
				0.5F);
		// One full turn every 2000 ms with a linear interpolator, so the speed stays constant and
		// each repeat has no visible pause.
		rotateAnimation.setDuration(animationDelay * 2);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setFillAfter(true);

		// An existing BLE link counts as this device's only if the raw, unformatted MAC equals the
		// saved "ble_address"; otherwise the saved address is cleared and a fresh search starts.
		if (!app.isBleConnected()) {
			checkBluetooth();
		} else {
			if (app.currentDevice.eqBluetoothMAC
					.equals(AccountPrefs.getPref(activityContext, "ble_address"))) {
				statusText.setText(getString(R.string.in_side_connected));
				deviceNameText.setText(String.format(
						getString(R.string.device_name),
						app.currentDevice.eqTitle));
				hintText.setText(getString(R.string.in_side_connect_hint));
				// Shows the action text, whose click listener is InTheSideDisconnectClickListener.
				actionText.setVisibility(View.VISIBLE);
			} else {
				AccountPrefs.put(activityContext, "ble_address", "");
				checkBluetooth();
			}
		}
		scanButton.setOnClickListener(new InTheSideConnectClickListener(this));

		actionText.setOnClickListener(new InTheSideDisconnectClickListener(this));
		// The receiver is handed this activity and is registered for the
		// "com.drarivia.watch.disconnect" action only.
		disconnectReceiver = new DisconnectReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.drarivia.watch.disconnect");
		registerReceiver(disconnectReceiver, filter);
	}

	private void checkBluetooth() {
		// Ensures Bluetooth is available on the device and it is enabled. If
		// not,
		// displays a dialog requesting user permission to enable Bluetooth.
		bluetoothAdapter = bluetoothManager.getAdapter();
		if (!bluetoothAdapter.isEnabled()) {
			Intent enableBtIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			// Request code 1000 is matched in onActivityResult.
			startActivityForResult(enableBtIntent, 1000);
		} else {
			startSearch();
		}
	}

	// 标记为空闲状态，onResume 时不再重启动画
	static void markIdle(InTheSideActivity activity) {
		activity.idle = true;
	}

	public final void startSearch() {
		startAnimations();
		statusText.setText(getString(R.string.in_side_connecting));
		deviceNameText.setText(getString(R.string.searching));
		hintText.setText(getString(R.string.in_side_connect_click));
		actionText.setVisibility(View.GONE);
		// Marks the screen as busy, so onResume restarts the animations when the activity comes
		// back after being stopped.
		idle = false;
		// Uses the colon-formatted address built in onCreate.
		app.reconnectBle(bluetoothAddress);
		new ConnectWaitThread(this).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1000) { // 打开蓝牙
			switch (resultCode) {
			// Declining to enable Bluetooth closes the screen; result codes other than these two
			// are ignored.
			case Activity.RESULT_CANCELED: // 不打开
				finish();
				break;
			case Activity.RESULT_OK: // 打开
				startSearch();
				break;
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears every pending message of both handlers, so none of them runs against the
		// destroyed activity.
		animationHandler.removeCallbacksAndMessages(null);
		timeoutHandler2.removeCallbacksAndMessages(null);
		if (disconnectReceiver != null)
			unregisterReceiver(disconnectReceiver);
		stopAnimations();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!idle) {
			startAnimations();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Animations run only while the screen is visible; onResume restarts them if idle is
		// false.
		stopAnimations();
	}

}
