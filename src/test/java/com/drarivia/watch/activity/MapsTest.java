/*
 * Drives the map screens on both providers: with the default locale set to Locale.CHINA the Baidu
 * activities are used, and otherwise the Google ones. Scenario tests call signInWithWatch, which
 * binds two watches, obtains a platform session for direct router queries, reports a GPS fix for
 * the first watch and signs in until currentDevice is set. Map state is read from the test map
 * objects' markers, circles, overlays, camera and info windows, and screens are saved through
 * shot. Tests after the rules marker skip signing in: chooseWatch sets the current watch directly
 * and replies are pushed or fed straight into activities. Teardown restores the locale because
 * many tests change it.
 */
package com.drarivia.watch.activity;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.next;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.activity.baidu.map.HistoryTrackBaiduActivity;
import com.drarivia.watch.activity.baidu.map.LocationDetailBaiduActivity;
import com.drarivia.watch.activity.baidu.map.MyLocationBaiduActivity;
import com.drarivia.watch.activity.baidu.map.SettingFenceBaiduActivity;
import com.drarivia.watch.activity.google.map.HistoryTrackGoogleActivity;
import com.drarivia.watch.activity.google.map.LocationDetailGoogleActivity;
import com.drarivia.watch.activity.google.map.MyLocationGoogleActivity;
import com.drarivia.watch.activity.google.map.SettingFenceGoogleActivity;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.database.op.LocationRecordOperater;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.http.json.HistoryTrackJson;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.util.MapServiceUtil;
import com.drarivia.watch.view.wheel.WheelView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.zenbeza.util.Md5Util;

import org.junit.After;
import org.junit.Before;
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

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import platform.WatchPlatform;

/** The map jobs: locate the watch, fences, history track, remote care and saved locations, on both providers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MapsTest {

	/**
	 * The first watch's id. Every map screen is expected to work on it as the current watch.
	 */
	private static final String EQ = "860001";
	/**
	 * Captured when the test instance is created, before any test changes it, so tearDown can
	 * restore it.
	 */
	private final Locale locale = Locale.getDefault();
	private BaseApplication app;
	private Activity home;
	/**
	 * Set only by signInWithWatch. In other tests it stays null, and router would then append
	 * "session=null".
	 */
	private String session;

	@Before
	public void setUp() {
		WatchPlatform.start();
		WatchPlatform.reset();
		app = (BaseApplication) RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() throws Exception {
		Locale.setDefault(locale);
		MProxy.deinitial();
	}

	/**
	 * A new user whose watches Mia (860001) and Leo (860002) are bound; Mia is online with 80 % battery and a GPS
	 * position. Signs in and comes home with Mia.
	 */
	private void signInWithWatch() throws Exception {
		AppDriver.bindWatch("maps@example.org", "secret1", EQ, "Mia", "13800000000");
		AppDriver.bindWatch("maps@example.org", "secret1", "860002", "Leo", "13800000001");
		// The platform session is obtained before the app signs in, so that router calls act as
		// the same user.
		session = WatchPlatform.login("maps@example.org", Md5Util.md5Hex("secret1"));
		// The GPS fix is reported before signing in, so the first locate and history screens
		// already have a position to show.
		WatchPlatform.reportPosition(EQ, 22.543096, 114.057865, true);
		home = AppDriver.signIn("maps@example.org", "secret1");
		AppDriver.runServices();
		// Online with 80 % battery. The locate tests check that the info window shows "80%".
		AppDriver.status(EQ, true, 80);
		waitFor(() -> app.currentDevice != null);
		assertEquals(EQ, app.currentDevice.eqId);
	}

	/** Calls the platform's router as the user, as the app's requests do; returns the reply. */
	private String router(String query) throws Exception {
		// The query is appended as given, without URL encoding, so its values must be plain. For
		// example "method=tracker.getfences" is sent as
		// ".../router/rest?method=tracker.getfences&session=<session>".
		try (InputStream in = new URL("http://127.0.0.1/router/rest?" + query + "&session=" + session).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Starts the screen the given one started last and keeps its controller (to come back to it). */
	private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so it cannot be consumed again by
		// next().
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// The controller is returned so tests can later call pause() and resume(), which makes the
		// list screen load again.
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		ShadowLooper.idleMainLooper();
		return controller;
	}

	/** The list's row at the position, as its adapter makes it for the list. */
	private static View row(ListView list, int position) {
		// Passing no convertView builds a fresh row each call. Clicks on the returned view act on
		// that row's listeners, not on a row attached to the list.
		return list.getAdapter().getView(position, null, list);
	}

	/** Picks a date and time in the range dialog's start or end field, as a user does with the pickers. */
	private static void pick(Dialog range, int field, Calendar when) {
		// Calendar.MONTH and DatePicker both count months from 0, so the month is passed through
		// unchanged.
		range.findViewById(field).performClick();
		ShadowLooper.idleMainLooper();
		Dialog picker = ShadowDialog.getLatestDialog();
		((DatePicker) picker.findViewById(R.id.id_Date)).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH),
				when.get(Calendar.DAY_OF_MONTH));
		TimePicker time = (TimePicker) picker.findViewById(R.id.id_Time);
		time.setHour(when.get(Calendar.HOUR_OF_DAY));
		time.setMinute(when.get(Calendar.MINUTE));
		// Confirming the picker writes the chosen time back into the range dialog's field.
		picker.findViewById(R.id.id_Confirm).performClick();
		ShadowLooper.idleMainLooper();
	}

	private static Calendar yesterdayAt(int hour, int minute) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, -1);
		c.set(Calendar.HOUR_OF_DAY, hour);
		c.set(Calendar.MINUTE, minute);
		// Seconds are zeroed but milliseconds are kept, so two calls for the same hour and minute
		// can differ by less than a second.
		c.set(Calendar.SECOND, 0);
		return c;
	}

	/** Mia's saved location record and alarm record, as the locate screen and the alarm screen store them. */
	private void saveRecords() {
		// The records carry the stored user id so that lookups by user and watch, as the remote
		// care screen does them, find them.
		String userId = AccountPrefs.getPref(app, "userId");
		LocationRecord record = new LocationRecord();
		record.setUserId(userId);
		record.setEqId(EQ);
		record.setLocationType("LBS");
		record.setAddress("Civic Center");
		record.setBattery("64%");
		record.setLocation_time("2026-01-02 08:30:00");
		record.setLa("22.543096");
		record.setLo("114.057865");
		record.setAddTime("2026-01-02 08:31:00");
		LocationRecordOperater.addOrUpdateLocationRecord(app, record);
		ClockRecord clock = new ClockRecord();
		clock.setUserId(userId);
		clock.setEqId(EQ);
		clock.setContent("Alarm 07:00");
		clock.setAddTime("2026-01-01 07:00:00");
		ClockRecordOperater.addOrUpdateClockRecord(app, clock);
	}

	private static GoogleMap googleMap(Activity activity, int id) {
		// The map is taken from the fragment found by the given id in the activity's fragment
		// manager.
		return ((MapFragment) activity.getFragmentManager().findFragmentById(id)).getMap();
	}

	private static BaiduMap baiduMap(Activity activity, int id) {
		return ((MapView) activity.findViewById(id)).getMap();
	}

	/** The Baidu map's overlays of one kind, in the order they were added. */
	@SuppressWarnings("unchecked")
	private static <T extends OverlayOptions> List<T> overlays(BaiduMap map, Class<T> type) {
		List<T> found = new java.util.ArrayList<T>();
		// Order is kept. For example, on the history map the first MarkerOptions is the start
		// marker.
		for (OverlayOptions o : map.overlays) {
			if (type.isInstance(o)) {
				found.add((T) o);
			}
		}
		return found;
	}

	private static String text(Activity screen, int id) {
		// The lookup starts at the decor view, so any view in the window can be found by id.
		return text(screen.getWindow().getDecorView(), id);
	}

	private static String text(View window, int id) {
		return ((TextView) window.findViewById(id)).getText().toString();
	}

	/** Lets the screen lay out what the map just added, then saves its picture. */
	private static void shot(Activity activity, String name) {
		// Idling for 100 ms lets delayed layout and map work run before the picture is taken.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		picture(activity, name);
	}

	private static void phoneAt(double lat, double lng) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		// The fix is stamped with the current time and set as the last known GPS location.
		here.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	@Test
	public void locateTheWatchOnGoogle() throws Exception {
		signInWithWatch();
		// The platform names this point, so the Google info window can show a street address.
		WatchPlatform.namePlace(22.543096, 114.057865, "深圳市福田区福中三路");
		click(home, R.id.remote_nursing_image);
		Activity care = next(home);
		click(care, R.id.remote_locate);
		final MyLocationGoogleActivity locate = (MyLocationGoogleActivity) next(care);
		final GoogleMap map = googleMap(locate, R.id.activity_location_mapview);
		waitFor(() -> map.markers.size() == 1);
		// Opening the locate screen asks the platform for a single fix of the watch.
		assertTrue(WatchPlatform.outbox().contains("tracker.single " + EQ));
		Marker watch = map.markers.get(0);
		assertEquals(22.543096, watch.options.position.latitude, 1e-9);
		assertEquals(114.057865, watch.options.position.longitude, 1e-9);
		map.tapMarker(watch);
		assertTrue(text(map.window, R.id.map_info_window_lacationType).contains("GPS"));
		assertTrue(text(map.window, R.id.map_info_window_address).contains("深圳市福田区福中三路"));
		assertTrue(text(map.window, R.id.map_info_window_battery).contains("80%"));
		shot(locate, "MyLocationGoogleActivity");
		click(locate, R.id.titlebar_save);
		assertEquals(locate.getString(R.string.save_location_success), ShadowToast.getTextOfLatestToast());
		List<LocationRecord> saved = LocationRecordOperater.listLocationRecordByUserIdAndEqId(locate,
				AccountPrefs.getPref(locate, "userId"), EQ);
		assertEquals("22.543096", saved.get(0).getLa());
		// Saving stores the fix with its GPS location type.
		assertEquals("GPS", saved.get(0).getLocationType());
		phoneAt(22.5, 114.1);
		click(locate, R.id.activity_location_locate);
		// The locate button moves the camera to the phone's position, not to the watch.
		assertEquals(22.5, map.camera.target.latitude, 1e-9);
	}

	@Test
	public void locateTheWatchOnBaidu() throws Exception {
		Locale.setDefault(Locale.CHINA);
		signInWithWatch();
		click(home, R.id.remote_nursing_image);
		Activity care = next(home);
		click(care, R.id.remote_locate);
		final MyLocationBaiduActivity locate = (MyLocationBaiduActivity) next(care);
		final BaiduMap map = baiduMap(locate, R.id.map_view);
		waitFor(() -> map.overlays.size() == 1);
		MarkerOptions watch = (MarkerOptions) map.overlays.get(0);
		assertEquals(22.543096, watch.position.latitude, 1e-9);
		map.tapMarker(watch);
		View window = map.infoWindow.view;
		assertTrue(text(window, R.id.ui_my_location_type_text).contains("GPS"));
		// No place name is set on this path, so the Baidu info window shows the raw latitude and
		// longitude instead.
		assertTrue(text(window, R.id.ui_my_location_address_text).contains("22.543096,114.057865"));
		assertTrue(text(window, R.id.ui_my_location_battery_text).contains("80%"));
		shot(locate, "MyLocationBaiduActivity");
		click(locate, R.id.top_right_btn);
		assertEquals(locate.getString(R.string.save_location_success), ShadowToast.getTextOfLatestToast());
		assertEquals("114.057865", LocationRecordOperater.listLocationRecordByUserIdAndEqId(locate,
				AccountPrefs.getPref(locate, "userId"), EQ).get(0).getLo());
		phoneAt(22.5, 114.1);
		click(locate, R.id.ui_refresh_button);
		// The refresh moves the map to the phone's fix asynchronously, so the test waits for the
		// target to change.
		waitFor(() -> map.getMapStatus().target.latitude == 22.5);
		assertEquals(locate.getString(R.string.current_locate_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fenceListShowsTheWatchsFencesAndRemovesOne() throws Exception {
		signInWithWatch();
		router("method=tracker.addfence&eqId=" + EQ + "&lat=22.54&lnt=114.05&dist=200&type=2&title=School");
		router("method=tracker.addfence&eqId=" + EQ + "&lat=22.55&lnt=114.06&dist=300&type=1&title=Home");
		// This fence belongs to the second watch. It must not appear in the first watch's list,
		// which therefore holds 2 rows.
		router("method=tracker.addfence&eqId=860002&lat=22.56&lnt=114.07&dist=500&type=2&title=Park");
		click(home, R.id.fences_image);
		Activity fences = next(home);
		final ListView list = (ListView) fences.findViewById(R.id.fences_list_view);
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("Radius: 200 m", text(row(list, 0), R.id.distanceView));
		assertEquals("Radius: 300 m", text(row(list, 1), R.id.distanceView));
		shot(fences, "FencesListActivity");
		row(list, 0).findViewById(R.id.removeButton).performClick();
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals(fences.getString(R.string.fence_delete_ok), ShadowToast.getTextOfLatestToast());
		assertEquals("Radius: 300 m", text(row(list, 0), R.id.distanceView));
		// The platform keeps the other watch's fence and the remaining fence of this watch.
		String left = router("method=tracker.getfences");
		assertFalse(left.contains("School"));
		assertTrue(left.contains("Home") && left.contains("Park"));
	}

	@Test
	public void twoFencesRemovedBeforeTheFirstReplyBothGo() throws Exception {
		signInWithWatch();
		router("method=tracker.addfence&eqId=" + EQ + "&lat=22.54&lnt=114.05&dist=200&type=2&title=School");
		router("method=tracker.addfence&eqId=" + EQ + "&lat=22.55&lnt=114.06&dist=300&type=1&title=Home");
		click(home, R.id.fences_image);
		final ListView list = (ListView) next(home).findViewById(R.id.fences_list_view);
		waitFor(() -> list.getAdapter().getCount() == 2);
		// Both rows are captured before either delete reply arrives. Both deletions must still
		// take effect, leaving an empty list.
		View first = row(list, 0), second = row(list, 1);
		first.findViewById(R.id.removeButton).performClick();
		second.findViewById(R.id.removeButton).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
	}

	@Test
	public void fenceEditorAddsAFenceOnGoogle() throws Exception {
		signInWithWatch();
		click(home, R.id.fences_image);
		ActivityController<FencesListActivity> fences = open(home, FencesListActivity.class);
		click(fences.get(), R.id.view_titlebar_relative_right_text);
		final SettingFenceGoogleActivity editor = (SettingFenceGoogleActivity) next(fences.get());
		final GoogleMap map = googleMap(editor, R.id.map);
		waitFor(() -> map.markers.size() == 1);
		AppDriver.type(editor, R.id.address_et, "nowhere");
		click(editor, R.id.search_button);
		// An address that cannot be resolved shows the fence_get_failed toast and adds no circle.
		waitFor(() -> editor.getString(R.string.fence_get_failed).equals(ShadowToast.getTextOfLatestToast()));
		AppDriver.type(editor, R.id.address_et, "22.54,114.05");
		click(editor, R.id.search_button);
		waitFor(() -> map.circles.size() == 1);
		assertEquals(22.54, map.circles.get(0).center.latitude, 0);
		// A coordinate search places a circle of radius 100 at the typed point.
		assertEquals(100, map.circles.get(0).radius, 0);
		// Tapping the map moves the circle's centre to the tapped point.
		map.tapMap(new LatLng(22.55, 114.06));
		click(editor, R.id.fence_distance_label);
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.fence_change_wv)).setCurrentItem(5);
		assertEquals("300", text(editor, R.id.fence_distance_label));
		assertEquals(150, map.circles.get(0).radius, 0);
		assertEquals(22.55, map.circles.get(0).center.latitude, 0);
		click(editor, R.id.fence_type_label);
		ShadowDialog.getLatestDialog().findViewById(R.id.fence_type_one).performClick();
		assertEquals(editor.getString(R.string.fence_type_once), text(editor, R.id.fence_type_label));
		shot(editor, "SettingFenceGoogleActivity");
		click(editor, R.id.view_titlebar_relative_right_text);
		waitFor(() -> editor.isFinishing());
		// Pausing and resuming the list screen makes it load the fences again, so the new fence
		// appears.
		fences.pause().resume();
		final ListView list = (ListView) fences.get().findViewById(R.id.fences_list_view);
		waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("Radius: 300 m", text(row(list, 0), R.id.distanceView));
		String saved = router("method=tracker.getfences");
		assertTrue(saved, saved.contains("\"lat\":\"22.55\"") && saved.contains("\"type\":\"1\"") && saved.contains("\"eqId\":\"" + EQ));
	}

	@Test
	public void fenceEditorEditsAFenceOnBaidu() throws Exception {
		Locale.setDefault(Locale.CHINA);
		// The phone's fix is set before sign-in, so the Baidu editor has a position from the
		// start.
		phoneAt(22.5, 114.1);
		signInWithWatch();
		router("method=tracker.addfence&eqId=" + EQ + "&lat=22.54&lnt=114.05&dist=200&type=2&title=School");
		click(home, R.id.fences_image);
		ActivityController<FencesListActivity> fences = open(home, FencesListActivity.class);
		final ListView list = (ListView) fences.get().findViewById(R.id.fences_list_view);
		waitFor(() -> list.getAdapter().getCount() == 1);
		row(list, 0).findViewById(R.id.settingButton).performClick();
		final SettingFenceBaiduActivity editor = (SettingFenceBaiduActivity) next(fences.get());
		final BaiduMap map = baiduMap(editor, R.id.setting_fence_map);
		waitFor(() -> overlays(map, MarkerOptions.class).size() == 1 && overlays(map, CircleOptions.class).size() == 1);
		assertEquals(22.54, overlays(map, CircleOptions.class).get(0).center.latitude, 0);
		// A long press moves the fence circle. The idle runs the posted overlay update.
		map.longPressMap(new com.baidu.mapapi.model.LatLng(22.56, 114.07));
		ShadowLooper.idleMainLooper();
		assertEquals(22.56, overlays(map, CircleOptions.class).get(0).center.latitude, 0);
		AppDriver.type(editor, R.id.search_input, "22.57,114.08");
		click(editor, R.id.search);
		ShadowLooper.idleMainLooper();
		assertEquals(22.57, overlays(map, CircleOptions.class).get(0).center.latitude, 0);
		click(editor, R.id.setting_fence_distance);
		((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.number_wheel)).setCurrentItem(7);
		assertEquals(200, overlays(map, CircleOptions.class).get(0).radius);
		shot(editor, "SettingFenceBaiduActivity");
		click(editor, R.id.view_titlebar_relative_right_text);
		waitFor(() -> editor.isFinishing());
		fences.pause().resume();
		waitFor(() -> "Radius: 400 m".equals(text(row(list, 0), R.id.distanceView)));
		String saved = router("method=tracker.getfences");
		assertTrue(saved, saved.contains("\"lat\":\"22.57\"") && saved.contains("\"dist\":\"400\"") && saved.contains("School"));
		// Splitting on "fenceId" gives one more piece than it has occurrences, so exactly one
		// fence id means the edit replaced the fence rather than adding one.
		assertEquals(1, saved.split("fenceId").length - 1);
	}

	@Test
	public void historyTrackOnGoogle() throws Exception {
		signInWithWatch();
		// Three points yesterday: 10:00 GPS, 10:30 not GPS, 11:00 GPS.
		WatchPlatform.addTrackPoint(EQ, yesterdayAt(10, 0).getTime(), 22.50, 114.00, true);
		WatchPlatform.addTrackPoint(EQ, yesterdayAt(10, 30).getTime(), 22.51, 114.01, false);
		WatchPlatform.addTrackPoint(EQ, yesterdayAt(11, 0).getTime(), 22.52, 114.02, true);
		click(home, R.id.historytrack_image);
		final HistoryTrackGoogleActivity track = (HistoryTrackGoogleActivity) next(home);
		final GoogleMap map = googleMap(track, R.id.activity_location_mapview);
		// Before a range is picked, the map shows one marker at the watch's current position.
		waitFor(() -> map.markers.size() == 1);
		assertEquals(22.543096, map.markers.get(0).options.position.latitude, 1e-9);
		click(track, R.id.activity_history_text);
		Dialog range = ShadowDialog.getLatestDialog();
		pick(range, R.id.id_StartDate, yesterdayAt(9, 0));
		pick(range, R.id.id_EndDate, yesterdayAt(10, 15));
		range.findViewById(R.id.id_Confirm).performClick();
		// A range from 9:00 to 10:15 holds only the 10:00 point, shown as a single start marker.
		waitFor(() -> map.markers.size() == 1);
		// The tap is repeated inside the wait because the info window may not carry the expected
		// text until the new marker is in place.
		waitFor(() -> {
			map.tapMarker(map.markers.get(0));
			return "Start: 22.50000 N, 114.00000 E".equals(text(map.window, R.id.map_info_window_address));
		});
		click(track, R.id.activity_history_text);
		range = ShadowDialog.getLatestDialog();
		pick(range, R.id.id_EndDate, yesterdayAt(12, 0));
		range.findViewById(R.id.id_Confirm).performClick();
		// Widening the end to 12:00 gives a start marker, an end marker and one polyline. The
		// markers are at the 10:00 and 11:00 points, with no marker for the middle point.
		waitFor(() -> map.markers.size() == 2 && map.polylines.size() == 1);
		assertEquals(22.50, map.markers.get(0).options.position.latitude, 1e-9);
		assertEquals(22.52, map.markers.get(1).options.position.latitude, 1e-9);
		assertTrue(text(track, R.id.activity_history_text).contains("09:00"));
		waitFor(() -> {
			map.tapMarker(map.markers.get(1));
			return "End: 22.52000 N, 114.02000 E".equals(text(map.window, R.id.map_info_window_address));
		});
		map.tapMarker(map.markers.get(0));
		assertEquals("Start: 22.50000 N, 114.00000 E", text(map.window, R.id.map_info_window_address));
		shot(track, "HistoryTrackGoogleActivity");
		click(track, R.id.activity_history_text);
		range = ShadowDialog.getLatestDialog();
		pick(range, R.id.id_StartDate, yesterdayAt(0, 0));
		pick(range, R.id.id_EndDate, yesterdayAt(5, 0));
		range.findViewById(R.id.id_Confirm).performClick();
		// A range from 0:00 to 5:00 holds no points, so the map is cleared and a tip is shown.
		waitFor(() -> track.getString(R.string.tip_no_locate_record).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(map.markers.isEmpty());
	}

	@Test
	public void historyTrackOnBaiduSwitchesTheWatch() throws Exception {
		Locale.setDefault(Locale.CHINA);
		signInWithWatch();
		click(home, R.id.historytrack_image);
		final HistoryTrackBaiduActivity track = (HistoryTrackBaiduActivity) next(home);
		final BaiduMap map = baiduMap(track, R.id.bdmapview);
		waitFor(() -> overlays(map, MarkerOptions.class).size() == 1);
		MarkerOptions start = overlays(map, MarkerOptions.class).get(0);
		assertEquals(22.543096, start.position.latitude, 1e-9);
		map.tapMarker(start);
		assertEquals("Start: 22.543096,114.057865", text(map.infoWindow.view, R.id.map_location_address));
		shot(track, "HistoryTrackBaiduActivity");
		click(track, R.id.view_titlebar_relative_right_text);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView watches = (ListView) popup.getContentView().findViewById(R.id.id_ListView);
		// The switch popup lists only the watch that is not current, so there is one row.
		assertEquals(1, watches.getAdapter().getCount());
		watches.performItemClick(null, 0, 0);
		assertEquals("860002", app.currentDevice.eqId);
		assertEquals("Leo", text(track, R.id.view_titlebar_relative_right_text));
		// The second watch has no track, so choosing it shows track_no_data and leaves no
		// overlays.
		waitFor(() -> track.getString(R.string.track_no_data).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(map.overlays.isEmpty());
	}

	@Test
	public void remoteCareListsRecordsOpensDeletesAndLeadsOn() throws Exception {
		signInWithWatch();
		saveRecords();
		click(home, R.id.remote_nursing_image);
		RemoteNursingActivity care = (RemoteNursingActivity) next(home);
		ListView list = (ListView) care.findViewById(R.id.remote_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Civic Center", text(row(list, 0), R.id.layout_remote_nursing_item_content));
		// The row's time is the month-day and hour:minute of the record's addTime, separated by a
		// newline, not its location_time.
		assertEquals("01-02\n08:31", text(row(list, 0), R.id.layout_remote_nursing_item_time));
		assertEquals("Alarm 07:00", text(row(list, 1), R.id.layout_remote_nursing_item_content));
		shot(care, "RemoteNursingActivity");
		row(list, 0).findViewById(R.id.layout_remote_nursing_item_container).performClick();
		assertEquals(LocationDetailGoogleActivity.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
		row(list, 1).findViewById(R.id.layout_remote_nursing_item_container).performClick();
		// Tapping the alarm row starts no screen.
		assertEquals(null, shadowOf(care).getNextStartedActivity());
		row(list, 0).findViewById(R.id.layout_remote_nursing_item_container).performLongClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive).performClick();
		// A long press and confirm deletes the location record from both the list and the
		// database.
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(LocationRecordOperater.listLocationRecordByUserIdAndEqId(care, AccountPrefs.getPref(care, "userId"), EQ).isEmpty());
		click(care, R.id.remote_locate);
		assertEquals(MyLocationGoogleActivity.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
		click(care, R.id.remote_voice);
		assertEquals(VoiceMonitorActivity.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
		click(care, R.id.remote_dial);
		Intent call = shadowOf(care).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dial button calls the phone number bound to the first watch.
		assertEquals("tel:13800000000", call.getDataString());
		click(care, R.id.remote_clock);
		assertEquals(ClockActivity.class.getName(), shadowOf(care).getNextStartedActivity().getComponent().getClassName());
		click(care, R.id.view_titlebar_relative_right_text);
		((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_ListView))
				.performItemClick(null, 0, 0);
		assertEquals("Leo", text(care, R.id.view_titlebar_relative_right_text));
		// Switching to the second watch empties the list, since its records are not stored.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void savedLocationDetailOnGoogle() throws Exception {
		signInWithWatch();
		saveRecords();
		click(home, R.id.remote_nursing_image);
		RemoteNursingActivity care = (RemoteNursingActivity) next(home);
		row((ListView) care.findViewById(R.id.remote_list), 0).findViewById(R.id.layout_remote_nursing_item_container).performClick();
		LocationDetailGoogleActivity detail = (LocationDetailGoogleActivity) next(care);
		GoogleMap map = googleMap(detail, R.id.activity_location_mapview);
		assertEquals(1, map.markers.size());
		assertEquals(114.057865, map.markers.get(0).options.position.longitude, 1e-9);
		map.tapMarker(map.markers.get(0));
		assertEquals("Located by: LBS", text(map.window, R.id.map_info_window_lacationType));
		assertEquals("Address: Civic Center", text(map.window, R.id.map_info_window_address));
		assertTrue(text(map.window, R.id.map_info_window_battery).contains("64%"));
		assertTrue(text(map.window, R.id.map_info_window_time).contains("2026-01-02 08:30:00"));
		shot(detail, "LocationDetailGoogleActivity");
		// Tapping the info window closes it.
		map.tapWindow();
		assertEquals(null, map.window);
		phoneAt(22.6, 114.2);
		click(detail, R.id.activity_location_locate);
		assertEquals(22.6, map.camera.target.latitude, 1e-9);
		// The locate button moves the camera to the phone and shows the will-locate tip.
		assertEquals(detail.getString(R.string.tip_will_locate_to_current_position), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savedLocationDetailOnBaidu() throws Exception {
		Locale.setDefault(Locale.CHINA);
		signInWithWatch();
		saveRecords();
		click(home, R.id.remote_nursing_image);
		RemoteNursingActivity care = (RemoteNursingActivity) next(home);
		row((ListView) care.findViewById(R.id.remote_list), 0).findViewById(R.id.layout_remote_nursing_item_container).performClick();
		LocationDetailBaiduActivity detail = (LocationDetailBaiduActivity) next(care);
		final BaiduMap map = baiduMap(detail, R.id.bdmapview);
		assertEquals(22.543096, overlays(map, MarkerOptions.class).get(0).position.latitude, 1e-9);
		// On Baidu the info window is already open when the screen starts, with no tap needed.
		View window = map.infoWindow.view;
		assertEquals("Located by: LBS", text(window, R.id.map_location_type));
		assertEquals("Address: Civic Center", text(window, R.id.map_location_address));
		assertEquals("Battery: 64%", text(window, R.id.map_location_battery));
		assertEquals("Time: 2026-01-02 08:30:00", text(window, R.id.map_location_time));
		shot(detail, "LocationDetailBaiduActivity");
		phoneAt(22.6, 114.2);
		click(detail, R.id.map_locate_button);
		waitFor(() -> map.getMapStatus().target.latitude == 22.6);
		// Locating the phone moves the map, but the saved record's marker stays where it was.
		assertEquals(22.543096, overlays(map, MarkerOptions.class).get(0).position.latitude, 1e-9);
	}

	// ---- the rules the jobs rest on ----

	/** A watch chosen on a signed-out app, for the screens that need only a current watch. */
	private void chooseWatch() {
		// Only the id and title are set. This is enough for screens that read currentDevice
		// without signing in.
		DeviceListJson.DeviceBean mia = new DeviceListJson.DeviceBean();
		mia.eqId = EQ;
		mia.eqTitle = "Mia";
		app.currentDevice = mia;
	}

	@Test
	public void providerIsBaiduExactlyInChina() {
		Locale.setDefault(Locale.CHINA);
		assertTrue(MapServiceUtil.useBaiduMap());
		// Only Locale.CHINA selects Baidu. Taiwan, which also uses Chinese, and the US both get
		// Google.
		Locale.setDefault(Locale.TAIWAN);
		assertFalse(MapServiceUtil.useBaiduMap());
		Locale.setDefault(Locale.US);
		assertFalse(MapServiceUtil.useBaiduMap());
	}

	@Test
	public void baiduMapScreensCloseWithoutAWatch() {
		// With no current watch, both Baidu screens finish during create.
		assertTrue(Robolectric.buildActivity(HistoryTrackBaiduActivity.class).create().destroy().get().isFinishing());
		assertTrue(Robolectric.buildActivity(SettingFenceBaiduActivity.class).create().destroy().get().isFinishing());
	}

	@Test
	public void watchFixesAreScaledLabelledAndOnlySavedOnceLocated() throws Exception {
		chooseWatch();
		// la and lo are in millionths of a degree. For example -33868820 becomes -33.86882, and
		// 151209290 becomes 151.20929.
		String lbs = "{\"type\":\"single-ind\",\"id\":\"" + EQ + "\",\"slType\":\"lbs\",\"loc\":[{\"la\":\"-33868820\",\"lo\":\"151209290\"}]}";
		MyLocationBaiduActivity baidu = AppDriver.start(MyLocationBaiduActivity.class, new Intent());
		click(baidu, R.id.top_right_btn);
		// Saving before any fix is refused. Baidu and Google show different toasts for this.
		assertEquals(baidu.getString(R.string.cann_save_location), ShadowToast.getTextOfLatestToast());
		AppDriver.push(lbs);
		BaiduMap bmap = baiduMap(baidu, R.id.map_view);
		MarkerOptions watch = overlays(bmap, MarkerOptions.class).get(0);
		assertEquals(-33.86882, watch.position.latitude, 1e-9);
		assertEquals(151.20929, watch.position.longitude, 1e-9);
		bmap.tapMarker(watch);
		assertTrue(text(bmap.infoWindow.view, R.id.ui_my_location_type_text).contains("LBS"));
		// No battery value was pushed, so the info window shows 0%.
		assertTrue(text(bmap.infoWindow.view, R.id.ui_my_location_battery_text).contains("0%"));
		final MyLocationGoogleActivity google = AppDriver.start(MyLocationGoogleActivity.class, new Intent());
		click(google, R.id.titlebar_save);
		assertEquals(google.getString(R.string.location_tips), ShadowToast.getTextOfLatestToast());
		AppDriver.push(lbs);
		final GoogleMap gmap = googleMap(google, R.id.activity_location_mapview);
		waitFor(() -> gmap.markers.size() == 1);
		assertEquals(-33.86882, gmap.markers.get(0).options.position.latitude, 1e-9);
		click(google, R.id.titlebar_save);
		// The saved record holds the scaled latitude as text.
		assertEquals("-33.86882", LocationRecordOperater.listLocationRecordByUserIdAndEqId(google,
				AccountPrefs.getPref(google, "userId"), EQ).get(0).getLa());
	}

	@Test
	public void trackPointsInMicroDegreesAreScaledOthersKept() {
		chooseWatch();
		HistoryTrackGoogleActivity google = AppDriver.start(HistoryTrackGoogleActivity.class, new Intent());
		// The first point is in millionths and is scaled, so 22500000 becomes 22.5. The second is
		// already in degrees and is kept.
		google.onSuccess(new Gson().fromJson("{\"error\":\"0\",\"track\":[{\"g\":\"F\",\"la\":\"22500000\",\"lo\":\"114000000\"},"
				+ "{\"la\":\"22.6\",\"lo\":\"114.1\"}]}", HistoryTrackJson.class));
		ShadowLooper.idleMainLooper();
		GoogleMap map = googleMap(google, R.id.activity_location_mapview);
		assertEquals(22.5, map.markers.get(0).options.position.latitude, 1e-9);
		assertEquals(114.1, map.markers.get(1).options.position.longitude, 1e-9);
		Locale.setDefault(Locale.CHINA);
		HistoryTrackBaiduActivity baidu = AppDriver.start(HistoryTrackBaiduActivity.class, new Intent());
		baidu.onSuccess(new Gson().fromJson("{\"error\":\"0\",\"track\":[{\"la\":\"22.6\",\"lo\":\"114.1\"}]}", HistoryTrackJson.class));
		ShadowLooper.idleMainLooper();
		assertEquals(22.6, overlays(baiduMap(baidu, R.id.bdmapview), MarkerOptions.class).get(0).position.latitude, 1e-9);
		// A reply whose error is not "0" shows the track_error toast.
		baidu.onSuccess(new Gson().fromJson("{\"error\":\"nolocation\"}", HistoryTrackJson.class));
		ShadowLooper.idleMainLooper();
		assertEquals(baidu.getString(R.string.track_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void trackRangeMustEndAfterItsStartAndSpanUnder30Days() {
		chooseWatch();
		Calendar now = Calendar.getInstance();
		Calendar before = Calendar.getInstance();
		before.add(Calendar.DAY_OF_MONTH, -31);
		HistoryTrackGoogleActivity google = AppDriver.start(HistoryTrackGoogleActivity.class, new Intent());
		click(google, R.id.activity_history_text);
		Dialog range = ShadowDialog.getLatestDialog();
		pick(range, R.id.id_StartDate, yesterdayAt(12, 0));
		// An end before the start is refused with a toast.
		pick(range, R.id.id_EndDate, yesterdayAt(9, 0));
		range.findViewById(R.id.id_Confirm).performClick();
		assertTrue(ShadowToast.showedToast(google.getString(R.string.tip_from_time_must_before_to_time)));
		pick(range, R.id.id_StartDate, before);
		pick(range, R.id.id_EndDate, now);
		range.findViewById(R.id.id_Confirm).performClick();
		// A 31-day span is refused and the dialog stays open.
		assertTrue(ShadowToast.showedToast(google.getString(R.string.tip_bad_date_range)));
		assertTrue(range.isShowing());
		// Moving the start 2 days later leaves a 29-day span, which is accepted and closes the
		// dialog.
		before.add(Calendar.DAY_OF_MONTH, 2);
		pick(range, R.id.id_StartDate, before);
		range.findViewById(R.id.id_Confirm).performClick();
		assertFalse(range.isShowing());
		ShadowToast.reset();
		Locale.setDefault(Locale.CHINA);
		HistoryTrackBaiduActivity baidu = AppDriver.start(HistoryTrackBaiduActivity.class, new Intent());
		click(baidu, R.id.bdmap_date_range);
		range = ShadowDialog.getLatestDialog();
		pick(range, R.id.id_StartDate, yesterdayAt(12, 0));
		pick(range, R.id.id_EndDate, yesterdayAt(9, 0));
		range.findViewById(R.id.id_Confirm).performClick();
		// The Baidu screen refuses the same cases with its own messages.
		assertTrue(ShadowToast.showedToast(baidu.getString(R.string.select_time_err_msg)));
		Calendar longBefore = yesterdayAt(9, 0);
		// 31 days before the 9:00 end is over the maximum.
		longBefore.add(Calendar.DAY_OF_MONTH, -31);
		pick(range, R.id.id_StartDate, longBefore);
		range.findViewById(R.id.id_Confirm).performClick();
		assertTrue(ShadowToast.showedToast(baidu.getString(R.string.select_time_err_max)));
		assertTrue(range.isShowing());
	}

	@Test
	public void fenceDistanceStepsBy50MetresAndTheCircleIsHalfOfIt() {
		chooseWatch();
		SettingFenceGoogleActivity google = AppDriver.start(SettingFenceGoogleActivity.class, new Intent());
		GoogleMap map = googleMap(google, R.id.map);
		map.tapMap(new LatLng(22.55, 114.06));
		click(google, R.id.fence_distance_label);
		WheelView wheel = (WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.fence_change_wv);
		// The wheel starts at item 3, which is 200 m with a 100 radius.
		assertEquals(3, wheel.getCurrentItem());
		wheel.setCurrentItem(0);
		// Item 0 is 50 m, drawn with a radius of 25.
		assertEquals("50", text(google, R.id.fence_distance_label));
		assertEquals(25, map.circles.get(0).radius, 0);
		// Item 99 shows 1000 m, drawn with a radius of 500.
		wheel.setCurrentItem(99);
		assertEquals("1000", text(google, R.id.fence_distance_label));
		assertEquals(500, map.circles.get(0).radius, 0);
		Locale.setDefault(Locale.CHINA);
		FencesJsonModel fence = new FencesJsonModel();
		fence.setEqId(EQ);
		fence.setLat("22.54");
		fence.setLnt("114.05");
		fence.setDist("350");
		fence.setType("0");
		// The fence is passed as the "model" extra, so the editor opens on an existing fence.
		SettingFenceBaiduActivity baidu = AppDriver.start(SettingFenceBaiduActivity.class, new Intent().putExtra("model", fence));
		// A distance of 350 is drawn with a radius of 175.
		assertEquals(175, overlays(baiduMap(baidu, R.id.setting_fence_map), CircleOptions.class).get(0).radius);
		// Fence type "0" is shown with the close label.
		assertEquals(baidu.getString(R.string.close), text(baidu, R.id.setting_fence_type));
		click(baidu, R.id.setting_fence_distance);
		// The wheel opens on item 6, which is the step for 350 m.
		assertEquals(6, ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.number_wheel)).getCurrentItem());
	}
}
