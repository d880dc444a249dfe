package com.drarivia.watch.base;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.activity.InTheSideActivity;
import com.drarivia.watch.activity.MainWatchActivity;
import com.drarivia.watch.ble.BleConnector;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.transport.MProxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Bluetooth anti-lost: the phone's Bluetooth is Robolectric's; the watch's side of the link is played
 * on its Robolectric BluetoothDevice: in range it accepts the GATT connection (a connection
 * interceptor answers STATE_CONNECTED), out of range it does not answer, or the link drops.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {

	private BaseApplication app;
	private BluetoothAdapter adapter;

	@Before
	public void setUp() {
		app = (BaseApplication) RuntimeEnvironment.getApplication();
		// Robolectric's media player needs media info for every source it is given: here 3000 ms
		// long and ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		// a phone with Bluetooth LE, Bluetooth switched off
		shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		// Bluetooth starts off so the anti-lost screen has to ask for it.
		shadowOf(adapter).setEnabled(false);
	}

	@After
	public void tearDown() {
		// The link is dropped after each test so the next test starts unconnected.
		BleConnector.disconnect(app);
		MProxy.deinitial();
	}

	private static String colons(String mac) {
		// Puts a colon after every pair but the last: "AABBCCDDEEFF" becomes "AA:BB:CC:DD:EE:FF".
		// getRemoteDevice rejects an address without colons.
		return mac.replaceAll("(..)(?!$)", "$1:");
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	/**
	 * The search animation draws its frames only as the clock goes on, not whenever the main looper
	 * runs: else running the looper runs the clock on, frame by frame, while the animation lasts.
	 */
	private static void searchesOnTheClock() {
		ShadowChoreographer.setPaused(true);
	}

	/** Bluetooth is off: the screen asks to switch it on and the user allows it; the search starts. */
	private InTheSideActivity openAndSwitchBluetoothOn(MainWatchActivity home) {
		click(home, R.id.bluetooth_image);
		InTheSideActivity side = (InTheSideActivity) AppDriver.next(home);
		// Paused before the search starts, so every frame of it depends on the clock.
		searchesOnTheClock();
		Intent ask = shadowOf(side).getNextStartedActivityForResult().intent;
		assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());
		// Bluetooth is switched on before the result is delivered, as the system would have done
		// by then.
		shadowOf(adapter).setEnabled(true);
		shadowOf(side).receiveResult(ask, Activity.RESULT_OK, null);
		return side;
	}

	/** The watch with this address is in range: it accepts the phone's GATT connection when asked. */
	private void inRange(String mac) {
		// The interceptor answers the connect request directly with GATT_SUCCESS and
		// STATE_CONNECTED.
		shadowOf(adapter.getRemoteDevice(colons(mac))).setGattConnectionInterceptor(gatt -> shadowOf(gatt).getGattCallback()
				.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
	}

	/**
	 * The search goes on until the screen shows its outcome: ConnectRunnable connects three seconds
	 * (on the looper clock) after the search started, ConnectWaitThread gives up after six.
	 */
	private void searched(InTheSideActivity side) throws Exception {
		// Jumps to ConnectRunnable's three-second mark at once. The loop below then runs frames
		// until the rings go away, at most 200 rounds of 100 ms on the looper plus 50 ms of real
		// sleep.
		ShadowSystemClock.advanceBy(3, TimeUnit.SECONDS);
		for (int i = 0; i < 200 && side.findViewById(R.id.in_side_ring1).getVisibility() != View.GONE; i++) {
			frames();
			// The real sleep lets ConnectWaitThread, which runs off the main looper, reach its
			// result.
			Thread.sleep(50);
		}
		assertEquals(View.GONE, side.findViewById(R.id.in_side_ring1).getVisibility());
	}

	/** The main looper runs on for a few frames. */
	private static void frames() {
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
	}

	@Test
	public void connectsDisconnectsAndAlarmsWhenTheLinkDrops() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("anti.lost@example.com", "Tom");
		String mac = app.currentDevice.eqBluetoothMAC;
		InTheSideActivity side = openAndSwitchBluetoothOn(home);
		picture(side, "InTheSideActivity-searching");
		assertEquals("Connecting…", text(side, R.id.in_side_status));
		assertEquals("Searching…", text(side, R.id.device_name));
		assertEquals(View.VISIBLE, side.findViewById(R.id.in_side_ring1).getVisibility());

		inRange(mac);
		searched(side);
		picture(side, "InTheSideActivity-connected");
		assertEquals("Connected to Tom", text(side, R.id.device_name));
		assertEquals("Bluetooth connected", ShadowToast.getTextOfLatestToast());
		assertEquals(mac, AccountPrefs.getPref(app, "ble_address"));
		assertEquals(View.GONE, side.findViewById(R.id.in_side_ring1).getVisibility());

		side.findViewById(R.id.action).performClick();
		frames();
		assertEquals("Bluetooth not connected", text(side, R.id.in_side_status));
		// A disconnect asked for by the user clears the saved address.
		assertEquals("", AccountPrefs.getPref(app, "ble_address"));
		assertFalse(BleConnector.isConnected());

		side.findViewById(R.id.in_side_scan).performClick();
		searched(side);
		assertTrue(BleConnector.isConnected());
		// the watch goes out of range
		shadowOf(adapter.getRemoteDevice(colons(mac))).simulateGattConnectionChange(8, BluetoothProfile.STATE_DISCONNECTED);
		// Only the looper run delivers the dropped link to the screen, the log and the
		// notification.
		ShadowLooper.idleMainLooper();
		picture(side, "InTheSideActivity-dropped");
		assertEquals("Watch disconnected", text(side, R.id.device_name));
		assertEquals("Tom is out of Bluetooth range",
				MessageLogOperater.listMessageLogByEqId(app, app.currentDevice.eqId).get(0).getContent());
		// The user's own disconnect earlier raised no alarm; only this dropped link did, hence
		// exactly one notification.
		assertEquals(1, notifications().size());
		assertEquals("Anti-lost alarm", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Tom is out of Bluetooth range", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void saysItFailedWhenTheWatchDoesNotAnswerInSixSeconds() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("anti.lost.fail@example.com", "Tom");
		InTheSideActivity side = openAndSwitchBluetoothOn(home);
		// No inRange here, so nothing answers the connect request and the six-second wait runs
		// out.
		searched(side);
		assertEquals("Bluetooth not connected", text(side, R.id.in_side_status));
		assertEquals("Could not connect to the watch", text(side, R.id.device_name));
		assertEquals("Bluetooth connection failed", ShadowToast.getTextOfLatestToast());
		assertFalse(BleConnector.isConnected());
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void switchingToAnotherWatchAsksFirstAndRaisesNoAlarm() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("anti.lost.switch@example.com", "Tom", "Amy");
		String tom = app.deviceList.get(0).eqBluetoothMAC;
		String amy = app.deviceList.get(1).eqBluetoothMAC;
		// Both watches answer, so only the switch prompt decides which one is connected.
		inRange(tom);
		inRange(amy);
		InTheSideActivity side = openAndSwitchBluetoothOn(home);
		searched(side);
		assertTrue(BleConnector.isConnected());
		side.finish();

		LinearLayout strip = (LinearLayout) home.findViewById(R.id.device_layout);
		// The second device in the home strip selects Amy while Tom is still connected.
		strip.getChildAt(1).findViewById(R.id.view_list_item_device_image).performClick();
		click(home, R.id.bluetooth_image);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertTrue(ask.isShowing());
		assertEquals("Another watch is connected over Bluetooth. Switch to this watch?",
				((TextView) ask.findViewById(R.id.id_MessageView)).getText().toString());
		// Paused before the positive click, since that click starts the new search.
		searchesOnTheClock();
		ask.findViewById(R.id.id_PositiveButton).performClick();
		side = (InTheSideActivity) AppDriver.next(home);
		searched(side);
		assertEquals("Connected to Amy", text(side, R.id.device_name));
		assertEquals(amy, AccountPrefs.getPref(app, "ble_address"));
		// Switching watches drops Tom's link without a notification or a message for Tom.
		assertTrue(notifications().isEmpty());
		assertTrue(MessageLogOperater.listMessageLogByEqId(app, app.deviceList.get(0).eqId).isEmpty());
	}
}
