/*
 * Fence and low battery pushes are fed to the app in two ways: through WatchPlatform, or as raw
 * JSON through AppDriver.push. Each test then checks what the app produced in the BaseApplication
 * fields it shares with them. Those are the ring player mp, the deviceStatusMap, the
 * lastAlertTimes map and the MessageLog rows. Whether an alarm opens as an activity or as a
 * notification depends only on the task onTop reports. Each test signs in first, or only
 * initialises for the no-user case, sets the top task, then pushes.
 */
package com.drarivia.watch.base;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.text;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Vibrator;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.activity.AlarmBatteryDialogActivity;
import com.drarivia.watch.activity.AlarmFenceDialogActivity;
import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.model.RingModel;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.util.FileCacheUtil;
import com.zenbeza.util.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Collections;
import java.util.List;

import platform.WatchPlatform;

/** Fence and low battery alarms: a push from the watch platform becomes a message and an alarm screen or notification. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

	/**
	 * Set fresh in setUp. The tests read its public fields directly: currentDevice, mp,
	 * deviceStatusMap and lastAlertTimes.
	 */
	private BaseApplication app;

	@Before
	public void setUp() {
		app = (BaseApplication) RuntimeEnvironment.getApplication();
		// the phone's media player plays any ring file
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	@After
	public void tearDown() {
		// JUnit runs this after every test, passed or failed, so the MProxy state one test leaves
		// behind is reset before the next.
		MProxy.deinitial();
	}

	/** The watch's battery report as the push channel hands it on. */
	static void battery(String eqId, int percent) {
		// The percent goes in quoted, so battery("860001", 29) sends "eqp":"29", and the status
		// map later returns it as the string "29". The online flag and the time are fixed.
		AppDriver.push("{\"type\":\"eq_stat\",\"id\":\"" + eqId + "\",\"eqp\":\"" + percent + "\",\"ol\":\"on\",\"t\":\"201612121200\"}");
	}

	/** What the system reports as the task on top: this app's home, or the launcher after the user pressed Home. */
	private void onTop(String packageName) {
		// One task only, so its package alone decides: this app's package counts as foreground,
		// and "com.android.launcher" counts as background.
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(packageName, packageName + ".MainActivity");
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
	}

	private List<Notification> notifications() {
		// Every notification posted so far; the tests count them or read their title and text
		// extras.
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void fenceAlarmRingsTheWatchsRingUntilClosed() throws Exception {
		AppDriver.watchHome("fence.alarm@example.com", "Tom");
		String eqId = app.currentDevice.eqId;
		// Foreground, so the alarm should open as an activity and post no notification.
		onTop(app.getPackageName());
		// the ring chosen on the watch's settings screen
		FileCacheUtil.writeObject(app, new RingModel("Bell", "default_2", 2),
				Md5Util.md5Hex(AccountPrefs.getUserId(app) + "_" + eqId));

		// The RingModel cached above with "default_2" under the user and watch key is why sound_2
		// plays below. The battery test caches no ring and gets sound_1.
		WatchPlatform.reportFenceCrossing(eqId, false);
		// The alarm activity is started off the test thread, so this polls until a start is
		// recorded.
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		AlarmFenceDialogActivity alarm = AppDriver.start(AlarmFenceDialogActivity.class, shadowOf(app).getNextStartedActivity());
		picture(alarm, "AlarmFenceDialogActivity");
		assertEquals("Safety zone alert", text(alarm, R.id.id_TitleView));
		// Only a prefix is checked, because the message goes on with a time taken from the report.
		assertTrue(text(alarm, R.id.id_MessageView).startsWith("Tom left the safety zone at 20"));
		// The screen text, the stored row and its user id must agree: exactly one row per alarm.
		List<MessageLog> logs = MessageLogOperater.listMessageLogByEqId(app, eqId);
		assertEquals(1, logs.size());
		assertEquals(text(alarm, R.id.id_MessageView), logs.get(0).getContent());
		assertEquals(AccountPrefs.getUserId(app), logs.get(0).getUserId());
		assertEquals(R.raw.sound_2, shadowOf(app.mp).getSourceResId());
		// In the foreground the ring loops until dismissed; the background case asserts the
		// opposite.
		assertTrue(app.mp.isPlaying() && app.mp.isLooping());
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		assertArrayEquals(new long[] {300, 1500, 400, 1500}, shadowOf(vibrator).getPattern());
		assertTrue(shadowOf(vibrator).isVibrating());
		assertTrue(notifications().isEmpty());

		// Dismissing releases the player, leaving mp null, stops the vibration and finishes the
		// screen.
		click(alarm, R.id.id_PositiveButton);
		assertNull(app.mp);
		assertFalse(shadowOf(vibrator).isVibrating());
		assertTrue(alarm.isFinishing());
	}

	@Test
	public void lowBatteryOpensTheBatteryAlarm() throws Exception {
		AppDriver.watchHome("battery.alarm@example.com", "Tom");
		String eqId = app.currentDevice.eqId;
		onTop(app.getPackageName());

		// 20 is under the 30% limit the message names, so an alarm is due.
		WatchPlatform.reportStatus(eqId, true, 20);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		AlarmBatteryDialogActivity alarm = AppDriver.start(AlarmBatteryDialogActivity.class, shadowOf(app).getNextStartedActivity());
		picture(alarm, "AlarmBatteryDialogActivity");
		assertEquals("Low battery", text(alarm, R.id.id_TitleView));
		assertEquals("Watch " + eqId + " battery is below 30% (now 20%)", text(alarm, R.id.id_MessageView));
		assertEquals(text(alarm, R.id.id_MessageView), MessageLogOperater.listMessageLogByEqId(app, eqId).get(0).getContent());
		// With no ring cached for this watch, the default sound_1 is used.
		assertEquals(R.raw.sound_1, shadowOf(app.mp).getSourceResId());

		click(alarm, R.id.id_PositiveButton);
		assertNull(app.mp);
		assertTrue(alarm.isFinishing());
	}

	@Test
	public void inTheBackgroundANotificationRingsInstead() throws Exception {
		AppDriver.watchHome("alarm.background@example.com", "Tom");
		String eqId = app.currentDevice.eqId;
		onTop("com.android.launcher");

		// Read straight after the push with no waitFor, unlike the foreground case. "in" yields
		// the "entered" wording.
		AppDriver.push("{\"type\":\"fence-warn\",\"eqId\":\"" + eqId + "\",\"warnType\":\"in\",\"t\":\"20161212120000\"}");
		Notification fence = notifications().get(0);
		assertEquals("Safety zone alert", fence.extras.getString(Notification.EXTRA_TITLE));
		assertTrue(fence.extras.getString(Notification.EXTRA_TEXT).startsWith("Tom entered the safety zone at 20"));
		assertEquals(R.raw.sound_1, shadowOf(app.mp).getSourceResId());
		assertFalse(app.mp.isLooping());

		battery(eqId, 10);
		assertEquals(2, notifications().size());
		// The order of the notifications is not assumed; whichever one is not the fence alarm is
		// taken as the battery one.
		Notification low = notifications().get(0) == fence ? notifications().get(1) : notifications().get(0);
		assertEquals("Low battery", low.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(2, MessageLogOperater.listMessageLogByEqId(app, eqId).size());
		// In the background neither alarm started an activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void lowBatteryAlarmsUnder30PercentAtMostOnceIn30MinutesPerWatch() throws Exception {
		AppDriver.signIn("alarm.throttle@example.com", "123456");
		onTop(app.getPackageName());
		// Clears the starts from signing in, so each later null or non-null check refers only to
		// battery pushes.
		shadowOf(app).clearNextStartedActivities();
		battery("860001", 30);
		// Neither 30 (not under 30) nor 0 raises an alarm. The status map still keeps the latest
		// reading, "0".
		battery("860001", 0);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals("0", app.deviceStatusMap.get("860001").getEqp());

		// The stored value is the earliest time the next alarm may fire. It is the alert time plus
		// 30 × 60000 = 1,800,000 ms, so it must fall between before + 1,800,000 and now +
		// 1,800,000.
		long before = System.currentTimeMillis();
		battery("860001", 29);
		assertEquals(AlarmBatteryDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		long next = app.lastAlertTimes.get("860001");
		assertTrue(next >= before + 30 * 60000 && next <= System.currentTimeMillis() + 30 * 60000);
		battery("860001", 20);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertEquals(1, MessageLogOperater.listMessageLogByEqId(app, "860001").size());
		// another watch has its own half hour
		battery("860002", 20);
		assertTrue(shadowOf(app).getNextStartedActivity() != null);

		// half an hour later
		app.lastAlertTimes.put("860001", next - 30 * 60000);
		battery("860001", 15);
		assertTrue(shadowOf(app).getNextStartedActivity() != null);
		assertEquals(2, MessageLogOperater.listMessageLogByEqId(app, "860001").size());
	}

	@Test
	public void noAlarmWithoutALoggedInUser() throws Exception {
		// Initialises without signing anyone in.
		AppDriver.awaitInit();
		onTop(app.getPackageName());
		AppDriver.push("{\"type\":\"fence-warn\",\"eqId\":\"860003\",\"warnType\":\"out\",\"t\":\"20161212120000\"}");
		battery("860003", 10);
		// Even with no user, the reading is recorded; only the alarm, notification, log and ring
		// are skipped.
		assertEquals("10", app.deviceStatusMap.get("860003").getEqp());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertTrue(notifications().isEmpty());
		assertTrue(MessageLogOperater.listMessageLogByEqId(app, "860003").isEmpty());
		assertNull(app.mp);
	}
}
