/*
 * Robolectric tests that drive the remote-care screens of a new user's watch through clicks and
 * finger drags, then check the text, toasts, popups and records that result. clockScreen reaches
 * the clock screen through the watch home and remote care, and keeps its ActivityController.
 * setting opens the setting screen from a clock button, and save stores the alarm and waits for
 * the clock screen to load it again. spin turns a WheelView by dispatching touch events. After
 * each test, tearDown calls MProxy.deinitial.
 */
package com.drarivia.watch.activity;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.next;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.text;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.model.RemoteNursingModel;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.view.StepCurveDraw;
import com.drarivia.watch.view.StepDraw;
import com.drarivia.watch.view.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import platform.WatchPlatform;

/** Remote care on a bound, online watch: alarm clock, voice monitor; heart rate and steps from home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class RemoteCareTest {

	/**
	 * JUnit runs this after every test, failed ones included, so MProxy.deinitial is called once
	 * per test.
	 */
	@After
	public void tearDown() {
		MProxy.deinitial();
	}

	@Test
	public void alarmClockIsSetShownAndDeleted() throws Exception {
		// Each test passes its own email, so each works with a new user of its own.
		ActivityController<ClockActivity> controller = clockScreen("clock@example.com");
		final ClockActivity clock = controller.get();
		// The alarm row stays hidden until an alarm is set.
		assertFalse(clock.findViewById(R.id.clock_layout).isShown());
		picture(clock, "Clock-empty");

		ClockSettingActivity setting = setting(clock, R.id.view_titlebar_relative_right_text);
		// Wheel positions are item indices: hour 7 and minute 5 are saved and shown as 07:05.
		spin(setting.findViewById(R.id.wheel_hour), 7);
		spin(setting.findViewById(R.id.wheel_minute), 5);
		// Wednesday is clicked before Monday, yet the text reads "Mon Wed ", so days come out in
		// week order, each with a trailing space.
		click(setting, R.id.clock_btn_wednesday);
		click(setting, R.id.clock_btn_monday);
		picture(setting, "ClockSetting");
		save(controller, setting);
		picture(clock, "Clock-set");
		assertEquals("07:05", text(clock, R.id.clock_time_text));
		assertEquals("Mon Wed ", text(clock, R.id.clock_repeat_text));
		String countdown = text(clock, R.id.clock_countdown_text);
		assertTrue(countdown, countdown.startsWith("Rings in"));
		// the countdown is worked out again each minute
		((TextView) clock.findViewById(R.id.clock_countdown_text)).setText("");
		// The countdown is blanked first, so it can only read "Rings in" again if it was rewritten
		// during the minute the main looper is advanced.
		ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
		assertTrue(text(clock, R.id.clock_countdown_text).startsWith("Rings in"));

		click(clock, R.id.clock_delete_layout);
		// Deleting needs the confirm dialog's positive button; the row hides only after that.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		waitFor(() -> !clock.findViewById(R.id.clock_layout).isShown());
		assertEquals("", text(clock, R.id.clock_countdown_text));
		picture(clock, "Clock-deleted");
		// The clock screen is destroyed before remote care opens again. The records show the day
		// text joined as "Mon Wed " + " 07:05", hence the double space in item 1.
		controller.pause().stop().destroy();
		RemoteNursingActivity care = AppDriver.start(RemoteNursingActivity.class, new Intent());
		picture(care, "RemoteNursing-records");
		ListView list = (ListView) care.findViewById(R.id.remote_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Alarm clock set: Mon Wed  07:05", ((RemoteNursingModel) list.getAdapter().getItem(1)).getContent());
		assertEquals("Alarm clock: Mon Wed 07:05", ((RemoteNursingModel) list.getAdapter().getItem(0)).getContent());
	}

	@Test
	public void repeatDaysGoInWeekOrderAndEveryDayReplacesThem() throws Exception {
		ActivityController<ClockActivity> controller = clockScreen("days@example.com");
		ClockActivity clock = controller.get();
		ClockSettingActivity setting = setting(clock, R.id.view_titlebar_relative_right_text);
		// Friday is clicked twice, so it ends unselected; Sunday and Monday remain, shown as "Mon
		// Sun ".
		click(setting, R.id.clock_btn_sunday);
		click(setting, R.id.clock_btn_friday);
		click(setting, R.id.clock_btn_monday);
		click(setting, R.id.clock_btn_friday);
		save(controller, setting);
		assertEquals("Mon Sun ", text(clock, R.id.clock_repeat_text));

		// the alarm row opens the setting with the alarm's days chosen
		setting = setting(clock, R.id.clock_layout);
		click(setting, R.id.clock_btn_selectall);
		save(controller, setting);
		assertEquals("Mon Tue Wed Thu Fri Sat Sun ", text(clock, R.id.clock_repeat_text));

		setting = setting(clock, R.id.clock_layout);
		// The days are already all chosen, so select-all here leaves none; Tuesday alone is then
		// saved, as the assertion shows.
		click(setting, R.id.clock_btn_selectall);
		click(setting, R.id.clock_btn_tuesday);
		save(controller, setting);
		assertEquals("Tue ", text(clock, R.id.clock_repeat_text));
	}

	@Test
	public void wheelsStopAtTheirEndsAndNoDayIsAOneTimeAlarm() throws Exception {
		ActivityController<ClockActivity> controller = clockScreen("once@example.com");
		ClockActivity clock = controller.get();
		ClockSettingActivity setting = setting(clock, R.id.view_titlebar_relative_right_text);
		// 99 lies past each wheel's end, so spin stops at the end. Saving gives 23:59, so the hour
		// wheel ends at 23 and the minute wheel at 59.
		spin(setting.findViewById(R.id.wheel_hour), 99);
		spin(setting.findViewById(R.id.wheel_minute), 99);
		save(controller, setting);
		assertEquals("23:59", text(clock, R.id.clock_time_text));
		assertEquals("", text(clock, R.id.clock_repeat_text));
		// a one-time alarm rings at the first 23:59 after it was set: within a day
		assertTrue(text(clock, R.id.clock_countdown_text).matches("Rings in (1?[0-9]|2[0-4]) h [0-9]+ min"));

		setting = setting(clock, R.id.clock_layout);
		// A negative target drags the other way, to the first items, which gives 00:00.
		spin(setting.findViewById(R.id.wheel_hour), -9);
		spin(setting.findViewById(R.id.wheel_minute), -9);
		save(controller, setting);
		assertEquals("00:00", text(clock, R.id.clock_time_text));
	}

	/** Opens remote care on a new user's online watch, then its alarm clock; returns the loaded clock screen. */
	private static ActivityController<ClockActivity> clockScreen(String email) throws Exception {
		MainWatchActivity home = AppDriver.watchHome(email, "Tom");
		click(home, R.id.remote_nursing_image);
		RemoteNursingActivity care = (RemoteNursingActivity) next(home);
		click(care, R.id.remote_clock);
		// The clock screen is built from the intent that remote care started, so the test holds
		// its controller and save can pause and resume it.
		ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class,
				shadowOf(care).getNextStartedActivity()).setup();
		final ClockActivity clock = controller.get();
		// clockInfo is non-null once the clock screen has loaded the alarm.
		waitFor(() -> clock.clockInfo != null);
		return controller;
	}

	/**
	 * Clicks the given button on the clock screen and returns the setting screen it started.
	 */
	private static ClockSettingActivity setting(ClockActivity clock, int button) {
		click(clock, button);
		return (ClockSettingActivity) next(clock);
	}

	/** Saves the alarm, returns to the clock screen and waits until it shows the alarm loaded again. */
	private static void save(ActivityController<ClockActivity> controller, final ClockSettingActivity setting) throws Exception {
		final ClockActivity clock = controller.get();
		click(setting, R.id.clock_rb_titlebar_save);
		// The setting screen finishes once the save is done.
		waitFor(() -> setting.isFinishing());
		// clockInfo is cleared before the pause and resume, so the wait below passes only after
		// the resume loads the alarm again. Without the reset, the old value would satisfy it at
		// once.
		clock.clockInfo = null;
		controller.pause().resume();
		waitFor(() -> clock.clockInfo != null);
	}

	@Test
	public void heartRateShowsItsDatePickerAndMenu() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("heart@example.com", "Tom");
		click(home, R.id.heartrate_image);
		HeartRateActivity heart = (HeartRateActivity) next(home);
		assertEquals("No heart rate data", text(heart, R.id.heart_rate_title_text));
		picture(heart, "HeartRate");
		click(heart, R.id.heart_rate_date);
		assertTrue(heart.dropdownPopup.isShowing());
		// Year items count from 1900, so index 124 is 2024. Month index 1 and day index 28 come
		// out as month=2 and day=29 in the toast, a leap day.
		spin(heart.yearWheel, 2024 - 1900);
		spin(heart.monthWheel, 1);
		spin(heart.dayWheel, 28);
		heart.dropdownPopup.getContentView().findViewById(R.id.picker_dropdown_confirm_button).performClick();
		assertEquals("year=2024/month=2/day=29", ShadowToast.getTextOfLatestToast());
		assertFalse(heart.dropdownPopup.isShowing());
		click(heart, R.id.heart_rate_date);
		// Opening the picker again keeps the year that was confirmed.
		assertEquals(2024 - 1900, heart.yearWheel.getCurrentItem());

		click(heart, R.id.view_titlebar_relative_right_text);
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		// The same title text closes the menu it opened.
		click(heart, R.id.view_titlebar_relative_right_text);
		assertFalse(menu.isShowing());
	}

	@Test
	public void stepsShowTheStepViews() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("steps@example.com", "Tom");
		click(home, R.id.step_image);
		StepActivity steps = (StepActivity) next(home);
		picture(steps, "Step");
		// Takes the first child of the content root, the screen's layout. Its children at 1 and 2
		// must be the step views, and a height above zero shows the curve was laid out.
		ViewGroup screen = (ViewGroup) ((ViewGroup) steps.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(screen.getChildAt(1) instanceof StepDraw && screen.getChildAt(1).isShown());
		assertTrue(screen.getChildAt(2) instanceof StepCurveDraw && screen.getChildAt(2).getHeight() > 0);
	}

	@Test
	public void voiceMonitorAsksTheWatchToCallBack() throws Exception {
		MainWatchActivity home = AppDriver.watchHome("voice@example.com", "Tom");
		// The current device's eqId is used to match the command sent to the platform.
		String eqId = ((BaseApplication) home.getApplication()).currentDevice.eqId;
		click(home, R.id.remote_nursing_image);
		RemoteNursingActivity care = (RemoteNursingActivity) next(home);
		click(care, R.id.remote_voice);
		VoiceMonitorActivity voice = (VoiceMonitorActivity) next(care);
		picture(voice, "VoiceMonitor");
		click(voice, R.id.voice_start_button);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("Request sent", ShadowToast.getTextOfLatestToast());
		// The monitor command names the watch by eqId and carries 60.
		assertTrue(WatchPlatform.outbox().contains("tracker.monitor " + eqId + " 60"));
		// the platform's refusal is shown as it comes
		WatchPlatform.reportStatus(eqId, false, 80);
		click(voice, R.id.voice_start_button);
		waitFor(() -> "The watch is offline".equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Drags the wheel with a finger, up for later items, until the item is in the middle or the wheel stops. */
	static void spin(View view, int item) {
		WheelView wheel = (WheelView) view;
		// The drag starts at the wheel's vertical middle, 10 px from its left edge.
		float y = wheel.getHeight() / 2f;
		// For a later item the finger moves up 4 px per event, and for an earlier one down 4 px.
		// The direction is fixed from the start item.
		float step = item > wheel.getCurrentItem() ? -4 : 4;
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
		// still counts the moves since the item last changed and resets on each change. The loop
		// ends at the target, or after 200 moves with no change, as when a wheel is asked for 99
		// and stops at its last item.
		for (int still = 0; still < 200 && wheel.getCurrentItem() != item; still++) {
			int before = wheel.getCurrentItem();
			y += step;
			wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
			if (wheel.getCurrentItem() != before) {
				still = 0;
			}
		}
		// Lifting the finger ends the drag at the last position reached.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
	}
}
