/*
 * Keeps one process-wide GATT link to a watch through a lazily made singleton, which is also the
 * GATT callback. connect opens a link by MAC address and stores the handle in static fields.
 * onConnectionStateChange tracks the connected flag and closes handles when they go down. The
 * disconnect broadcast goes out only when a link that had reached the connected state drops.
 * disconnect clears the flag first, so a closure started here sends no broadcast.
 */
package com.drarivia.watch.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

/**
 * The Bluetooth LE link to the watch: one GATT connection at a time. When an established link
 * drops, the broadcast com.drarivia.watch.disconnect goes out to this package.
 */
public final class BleConnector extends BluetoothGattCallback {

	private static BleConnector instance;

	/**
	 * Static and shared across callers; connect replaces it and both disconnect paths clear it.
	 */
	private static BluetoothGatt gatt;

	/**
	 * Volatile because GATT callbacks set it on a Binder thread while callers read it on others.
	 */
	private static volatile boolean connected = false;

	/**
	 * Application context saved by connect and used later by the callback to send the broadcast.
	 */
	private Context context;

	public static synchronized BleConnector getInstance() {
		if (instance == null) {
			instance = new BleConnector();
		}
		return instance;
	}

	public static boolean isConnected() {
		return connected;
	}

	/**
	 * Closes the link on purpose, so no disconnect broadcast is sent.
	 */
	public static synchronized void disconnect(Context context) {
		// Cleared before closing, so a later STATE_DISCONNECTED callback finds dropped false and
		// stays silent.
		connected = false;
		if (gatt != null) {
			gatt.disconnect();
			gatt.close();
			gatt = null;
		}
	}

	public final synchronized void connect(Context context, String mac) {
		// The application context outlives the calling activity, so the callback can still use it
		// for the broadcast.
		this.context = context.getApplicationContext();
		BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
		BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
		// Returns silently when there is no adapter or the address is malformed; lowercase hex
		// such as "aa:bb:cc:dd:ee:ff" fails checkBluetoothAddress.
		if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
			return;
		}
		// autoConnect is false, so this is a direct attempt; the new handle replaces any stored
		// one.
		gatt = adapter.getRemoteDevice(mac).connectGatt(this.context, false, this);
	}

	@Override
	public final void onConnectionStateChange(BluetoothGatt changedGatt, int status, int newState) {
		if (newState == BluetoothProfile.STATE_CONNECTED) {
			connected = true;
		} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
			// Records whether this was an established link before the flag is cleared.
			boolean dropped = connected;
			connected = false;
			changedGatt.close();
			// A late callback from an older handle must not null out a newer connection.
			if (gatt == changedGatt) {
				gatt = null;
			}
			if (dropped) {
				Intent intent = new Intent("com.drarivia.watch.disconnect");
				// Limits delivery to receivers in this app's own package.
				intent.setPackage(context.getPackageName());
				context.sendBroadcast(intent);
			}
		}
	}
}
