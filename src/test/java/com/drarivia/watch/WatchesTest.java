/*
 * Tests the home screen's watch strip and buttons, binding by scan, My devices and a watch's
 * settings against WatchPlatform, driving activities through AppDriver. Each test starts the
 * platform with a fresh eqId, and stopPush ends the MProxy push channel afterwards. home() creates
 * an account with watches already bound and signs it in. scan, details and bind repeat the binding
 * flow, settingsOf reaches a watch's settings through My devices, and stored reads what the
 * platform kept for a watch. The first group of tests follows one user job each. The second checks
 * the rules those jobs rest on: login, a bound watch, admin rights, online state, wheel bounds,
 * refusals and a failed load.
 */
package com.drarivia.watch;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.next;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.result;
import static com.drarivia.watch.AppDriver.status;
import static com.drarivia.watch.AppDriver.text;
import static com.drarivia.watch.AppDriver.type;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivia.watch.activity.AlarmBatteryDialogActivity;
import com.drarivia.watch.activity.DeviceSettingActivity;
import com.drarivia.watch.activity.LoginActivity;
import com.drarivia.watch.activity.MainWatchActivity;
import com.drarivia.watch.activity.MyDevicesActivity;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.http.ServerUrl;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.util.MapServiceUtil;
import com.drarivia.watch.view.wheel.WheelView;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import platform.WatchPlatform;

/** Home and watches: the watch strip, the home buttons, binding by scan, My devices, a watch's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WatchesTest {

	/**
	 * One counter serves both eqIds and account emails, and every use increments it first. So
	 * values drawn while the field lives never repeat, and an email never takes the number of an
	 * eqId.
	 */
	private static int count;

	private String eqId;

	@Before
	public void startPlatform() {
		WatchPlatform.start();
		// The eqId is "86" followed by the counter zero-padded to 13 digits: count 1 gives
		// 860000000000001, fifteen characters. Extra watches add a suffix, for example
		// 8600000000000012.
		eqId = String.format("86%013d", ++count);
	}

	@After
	public void stopPush() {
		// Runs after every test, whether or not home() signed anyone in.
		MProxy.deinitial();
	}

	/**
	 * Signs a new user in, with watches of these names bound (eqId, eqId + "2", ...), and lets the push channel log
	 * in; returns home showing the watches.
	 */
	private MainWatchActivity home(String... names) throws Exception {
		String email = "watches" + (++count) + "@example.com";
		for (int i = 0; i < names.length; i++) {
			// The first watch gets eqId itself and the watch at index i gets eqId followed by i+1.
			// So {"Anna", "Ben"} binds eqId and eqId + "2", all with the same phone.
			AppDriver.bindWatch(email, "abc123", i == 0 ? eqId : eqId + (i + 1), names[i], "13800138000");
		}
		MainWatchActivity home = (MainWatchActivity) AppDriver.signIn(email, "abc123");
		// Runs the app's services so the push login and the watch load happen. It then waits until
		// the strip holds one tile per name, or an empty strip when no names are given.
		AppDriver.runServices();
		waitFor(() -> strip(home).getChildCount() == names.length);
		return home;
	}

	/** Scans the code with the given scan button; returns the new watch's settings screen. */
	static DeviceSettingActivity scan(Activity from, int button, String code) {
		// Set before the click so the scan screen that the click starts has this code to hand
		// back.
		CaptureActivity.code = code;
		click(from, button);
		// Needs two next() calls: the first takes the scan screen, whose result goes back to from,
		// and the second takes the settings screen that result leads to.
		result(from, next(from));
		return (DeviceSettingActivity) next(from);
	}

	/** Fills a watch's details on its details screen and hands them back to its settings. */
	static void details(DeviceSettingActivity settings, String name, String phone) throws Exception {
		click(settings, R.id.setting_device_info_item);
		Activity details = next(settings);
		type(details, R.id.et_title_nodoc, name);
		type(details, R.id.et_phone_nodoc, phone);
		click(details, R.id.devices_rb_save);
		// The details screen finishes only after its input checks pass, and its result is handed
		// over only then, so settings receive the filled values.
		waitFor(details::isFinishing);
		result(settings, details);
	}

	/** Binds a watch through the scan flow of home or My devices, named name. */
	static void bind(Activity from, int button, String eqId, String name) throws Exception {
		DeviceSettingActivity settings = scan(from, button, eqId);
		details(settings, name, "13800138000");
		// The title bar's right text saves the settings. Once they close, from is resumed so it
		// can refresh.
		click(settings, R.id.view_titlebar_relative_right_text);
		waitFor(settings::isFinishing);
		resume(from);
	}

	/** The screen comes back to the front after the one it started has closed. */
	static void resume(Activity activity) {
		// Pause then resume, as when a screen it started closes over it. The one-second idle lets
		// work posted on resume finish.
		ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** The user leaves the app with two backs and opens it again; returns the new home. */
	static MainWatchActivity reopen(MainWatchActivity home) throws Exception {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// Two back presses in a row. The assertion below checks that home is finishing after the
		// pair.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing());
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(home);
		// Services run after destroy and again after the new home starts, so its load from the
		// platform is done before it is returned.
		AppDriver.runServices();
		MainWatchActivity again = AppDriver.start(MainWatchActivity.class, new Intent());
		AppDriver.runServices();
		return again;
	}

	/** Opens a bound watch's settings from My devices (settings of home → my devices → the row). */
	static DeviceSettingActivity settingsOf(MainWatchActivity home, int row) {
		click(home, R.id.avatar_image);
		Activity settings = next(home);
		click(settings, R.id.settings_devices);
		MyDevicesActivity devices = (MyDevicesActivity) next(settings);
		// Lets the device list load before clicking. row is a list position, so 0 is the first
		// bound watch.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		shadowOf((ListView) devices.findViewById(R.id.list_devices)).performItemClick(row);
		return (DeviceSettingActivity) next(devices);
	}

	static LinearLayout strip(MainWatchActivity home) {
		// The home screen's row of watch tiles, one child per bound watch.
		return (LinearLayout) home.findViewById(R.id.device_layout);
	}

	/** The drawable resource an image shows. */
	static int shown(View parent, int id) {
		// Returns the resource id the image's drawable was created from. assertTileShows waits for
		// 0 or less, the case of a drawable not built from a resource.
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	static int dot(MainWatchActivity home, int tile) {
		// The status dot of the watch at that tile position. The tests expect av_point_on after an
		// online status() and av_point_off after an offline one.
		return shown(strip(home).getChildAt(tile), R.id.view_list_item_device_status_image);
	}

	/** The value a settings row shows. */
	static String rowValue(Activity activity, int row) {
		return ((TextView) activity.findViewById(row).findViewById(R.id.view_list_item_device_settings_item_value_text))
				.getText().toString();
	}

	static String stored(String eqId, String key) {
		JsonObject w = WatchPlatform.watch(eqId);
		// A key the platform never stored reads as "". A watch that is gone makes watch() return
		// null, so callers use this only for watches still there; unbindAWatch checks absence with
		// watch() directly.
		return w.has(key) ? w.get(key).getAsString() : "";
	}

	// ---- one test a job ----

	@Test
	public void homeShowsEachBoundWatchWithItsStatusAndBattery() throws Exception {
		MainWatchActivity home = home("Anna", "Ben");
		String second = eqId + "2";
		// The first watch is online at 80% and the second offline at 20%. The battery text follows
		// the current watch, which is the first one after sign-in.
		status(eqId, true, 80);
		status(second, false, 20);
		picture(home, "home-two-watches");
		assertEquals(R.drawable.av_point_on, dot(home, 0));
		assertEquals(R.drawable.av_point_off, dot(home, 1));
		assertEquals("Battery: 80%", text(home, R.id.device_count_text));
		assertEquals(eqId, ((BaseApplication) home.getApplication()).currentDevice.eqId);

		// Tapping the second tile's image makes that watch current, so the text switches to its
		// 20%. A later status for it updates both its dot and the text in place.
		strip(home).getChildAt(1).findViewById(R.id.view_list_item_device_image).performClick();
		assertEquals(second, ((BaseApplication) home.getApplication()).currentDevice.eqId);
		assertEquals("Battery: 20%", text(home, R.id.device_count_text));
		status(second, true, 55);
		assertEquals(R.drawable.av_point_on, dot(home, 1));
		assertEquals("Battery: 55%", text(home, R.id.device_count_text));
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		MainWatchActivity home = home("Anna");
		status(eqId, true, 80);
		int[] buttons = {R.id.fences_image, R.id.remote_nursing_image, R.id.step_image, R.id.heartrate_image,
				R.id.historytrack_image, R.id.message_layout, R.id.avatar_image, R.id.bluetooth_image};
		// Screen names line up with the buttons by index. The history track screen depends on
		// which map service MapServiceUtil picks.
		String[] screens = {"FencesListActivity", "RemoteNursingActivity", "StepActivity", "HeartRateActivity",
				MapServiceUtil.useBaiduMap() ? "HistoryTrackBaiduActivity" : "HistoryTrackGoogleActivity",
				"MessageCenterActivity", "SettingsActivity", "InTheSideActivity"};
		for (int i = 0; i < buttons.length; i++) {
			click(home, buttons[i]);
			// getNextStartedActivity takes the intent off the queue, so each click is checked on
			// its own.
			Intent started = shadowOf(home).getNextStartedActivity();
			// Cuts everything up to the last dot, so ".activity.StepActivity" becomes
			// "StepActivity" and the package part plays no role.
			assertEquals(screens[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
		}
	}

	@Test
	public void bindAWatchByScanningItsCode() throws Exception {
		MainWatchActivity home = home();
		DeviceSettingActivity settings = scan(home, R.id.scan_image, eqId);
		assertEquals(eqId, text(settings, R.id.setting_device_item_id_tv));
		click(settings, R.id.setting_device_info_item);
		Activity details = next(settings);
		type(details, R.id.et_title_nodoc, "Anna");
		type(details, R.id.et_phone_nodoc, "13912345678");
		click(details, R.id.rb_height_nodoc);
		Dialog wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.height_wheel)).setCurrentItem(131 - 50);
		wheel.dismiss();
		click(details, R.id.rb_weight_nodoc);
		wheel = ShadowDialog.getLatestDialog();
		((WheelView) wheel.findViewById(R.id.weight_wheel)).setCurrentItem(27 - 1);
		wheel.dismiss();
		click(details, R.id.sex_toggleButton);
		picture(details, "DeviceDetailsActivity-new");
		click(details, R.id.devices_rb_save);
		result(settings, details);
		click(settings, R.id.view_titlebar_relative_right_text);
		waitFor(settings::isFinishing);
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// The stored fields joined by spaces: name, phone, height 131, weight 27 and, after one
		// toggle, sex 0.
		assertEquals("Anna 13912345678 131 27 0", stored(eqId, "eqTitle") + " " + stored(eqId, "eqPhone") + " "
				+ stored(eqId, "height") + " " + stored(eqId, "weight") + " " + stored(eqId, "sex"));
		assertEquals("", stored(eqId, "userPhone")); // the account has no mobile number
		resume(home);
		// After the settings close and home resumes, the strip holds exactly the one new watch.
		assertEquals(1, strip(home).getChildCount());
		DeviceSettingActivity again = settingsOf(home, 0);
		assertEquals(eqId, text(again, R.id.setting_device_item_id_tv));
	}

	@Test
	public void myDevicesListsTheWatchesAndOpensTheirSettings() throws Exception {
		MainWatchActivity home = home("Anna");
		click(home, R.id.avatar_image);
		Activity settings = next(home);
		click(settings, R.id.settings_devices);
		MyDevicesActivity devices = (MyDevicesActivity) next(settings);
		// On My devices the title bar's right text starts the scan, so the list then holds Anna
		// and the newly bound Ben.
		bind(devices, R.id.view_titlebar_relative_right_text, eqId + "2", "Ben");
		picture(devices, "MyDevicesActivity");
		ListView list = (ListView) devices.findViewById(R.id.list_devices);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		View second = list.getAdapter().getView(1, null, list);
		assertEquals("Anna", ((TextView) first.findViewById(R.id.layout_device_item_title)).getText().toString());
		// Row 0, the current watch, uses the selected background; the other row uses the plain
		// one.
		assertEquals(R.drawable.template_list_item_selected_bg, shadowOf(first.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.template_list_item_bg, shadowOf(second.getBackground()).getCreatedFromResId());

		shadowOf(list).performItemClick(1);
		DeviceSettingActivity ben = (DeviceSettingActivity) next(devices);
		assertEquals(eqId + "2", text(ben, R.id.setting_device_item_id_tv));
		details(ben, "Benny", "13800138000");
		resume(devices);
		// The row view is built again because the one fetched earlier still holds the old name.
		second = list.getAdapter().getView(1, null, list);
		assertEquals("Benny", ((TextView) second.findViewById(R.id.layout_device_item_title)).getText().toString());
	}

	@Test
	public void editAWatchsDetailsSceneAndGpsMode() throws Exception {
		MainWatchActivity home = home("Anna");
		// The watch is set online first, since the scene and GPS rows refuse an offline watch, as
		// the rules test below shows.
		status(eqId, true, 80);
		DeviceSettingActivity settings = settingsOf(home, 0);
		details(settings, "Annie", "13700000001");
		assertEquals("Annie 13700000001", stored(eqId, "eqTitle") + " " + stored(eqId, "eqPhone"));

		click(settings, R.id.setting_device_scene_item);
		Activity scene = next(settings);
		click(scene, R.id.rl_scene_on);
		click(scene, R.id.view_titlebar_relative_right_text);
		waitFor(scene::isFinishing);
		result(settings, scene);
		click(settings, R.id.setting_device_gps_item);
		Activity gps = next(settings);
		click(gps, R.id.rl_gps_on);
		click(gps, R.id.view_titlebar_relative_right_text);
		waitFor(gps::isFinishing);
		result(settings, gps);
		// Choosing the "on" option on each screen and saving stores eqScene 1 and gpsMode 1.
		assertEquals("1 1", stored(eqId, "eqScene") + " " + stored(eqId, "gpsMode"));
		picture(settings, "DeviceSettingActivity-edited");

		// A fresh settings screen reads the saved values back, shown as Outdoors and GPS on.
		DeviceSettingActivity again = settingsOf(home, 0);
		assertEquals("Outdoors", rowValue(again, R.id.setting_device_scene_item));
		assertEquals("GPS on", rowValue(again, R.id.setting_device_gps_item));
		click(again, R.id.setting_device_info_item);
		Activity details = next(again);
		assertEquals("Annie", text(details, R.id.et_title_nodoc));
		assertEquals("13700000001", text(details, R.id.et_phone_nodoc));
	}

	@Test
	public void aWatchsPictureIsABuiltInIconOrAPhoto() throws Exception {
		MainWatchActivity home = home("Anna");
		DeviceSettingActivity settings = settingsOf(home, 0);
		click(settings, R.id.setting_avatar_rl);
		// Picking the third built-in icon stores the name icon_default_3, and the home tile shows
		// icon_female_old.
		ShadowDialog.getLatestDialog().findViewById(R.id.iv_default_icon_3).performClick();
		saved();
		assertEquals("icon_default_3", stored(eqId, "eqPic"));
		resume(home);
		assertEquals(R.drawable.icon_female_old, shown(strip(home).getChildAt(0), R.id.view_list_item_device_image));

		// Writes a 300 by 200 image of one colour to the app's cache, as the file the gallery pick
		// returns.
		File picture = AppDriver.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "child.png"), 300, 200, 0xFFFF8800);
		click(settings, R.id.setting_avatar_rl);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_browse_pic_bt).performClick();
		Intent pick = shadowOf(settings).getNextStartedActivity();
		// Answers the pick with the file's URI. The app then opens a crop step, and cropped()
		// supplies that screen so its result reaches settings.
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		result(settings, AppDriver.cropped(settings));
		saved();
		// After the upload, the stored picture is a URL instead of an icon name.
		assertTrue(stored(eqId, "eqPic").startsWith("http://"));
		resume(home);
		assertTileShows(home, 0xFFFF8800);

		String gallery = stored(eqId, "eqPic");
		// With the camera feature reported, the take-picture button starts a capture intent. The
		// photo is written to that intent's EXTRA_OUTPUT path, and the result comes back with no
		// data.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		click(settings, R.id.setting_avatar_rl);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_take_pic_bt).performClick();
		Intent shot = shadowOf(settings).getNextStartedActivity();
		AppDriver.photo(new File(((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 300, 200, 0xFF0088FF);
		shadowOf(settings).receiveResult(shot, Activity.RESULT_OK, null);
		result(settings, AppDriver.cropped(settings));
		saved();
		// The second upload must store a different URL from the gallery one.
		assertFalse(stored(eqId, "eqPic").equals(gallery));
		resume(home);
		picture(home, "home-photo");
		assertTileShows(home, 0xFF0088FF);
	}

	/** Waits until the app has heard that the watch was saved. */
	static void saved() throws Exception {
		waitFor(() -> "Saved, the watch will update".equals(ShadowToast.getTextOfLatestToast()));
		// Cleared once matched so the next saved() call cannot match the same earlier toast.
		ShadowToast.reset();
	}

	/** The first home tile comes to show the uploaded photo: square, of about that colour. */
	static void assertTileShows(MainWatchActivity home, int colour) throws Exception {
		ImageView tile = (ImageView) strip(home).getChildAt(0).findViewById(R.id.view_list_item_device_image);
		// Waits for a bitmap drawable not built from a resource, that is the downloaded photo
		// instead of the icon shown before.
		waitFor(() -> tile.getDrawable() instanceof BitmapDrawable && shadowOf(tile.getDrawable()).getCreatedFromResId() <= 0);
		Bitmap shown = ((BitmapDrawable) tile.getDrawable()).getBitmap();
		// The tile must be square even though both source images were 300 by 200.
		assertEquals(shown.getWidth(), shown.getHeight());
		// Checks the centre pixel's blue, green and red (shifts 0, 8 and 16) to within 39 of the
		// expected colour, ignoring alpha. For 0xFFFF8800 these are 0x00, 0x88 and 0xFF.
		int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
		for (int shift = 0; shift < 24; shift += 8) {
			assertTrue(Math.abs((pixel >> shift & 0xFF) - (colour >> shift & 0xFF)) < 40);
		}
	}

	/** The phone's sounds, as the media store lists them. */
	public static class PhoneSounds extends ContentProvider {
		/**
		 * Path of the only sound listed. The ring test also builds its expected DataSource from
		 * it.
		 */
		static final String BELL = "/system/media/audio/ringtones/Bell.ogg";
		/**
		 * When true the provider lists no sounds. The ring test sets it and puts it back.
		 */
		static boolean gone;

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Columns follow the caller's projection. The row assumes three columns read as id,
			// path and title: 7, BELL and "Bell".
			MatrixCursor sounds = new MatrixCursor(projection);
			if (!gone)
				sounds.addRow(new Object[] {7, BELL, "Bell"});
			return sounds;
		}

		@Override
		public String getType(Uri uri) {
			// The remaining operations do nothing; only query returns data.
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void theChosenRingIsKeptPerWatchAndPlaysForItsAlarms() throws Exception {
		// Registers PhoneSounds under the media store authority, so the ring screen's sound query
		// reads from it.
		Robolectric.setupContentProvider(PhoneSounds.class, MediaStore.AUTHORITY);
		// Every media source reports a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Collects each player's shadow as it is created, so the last one is the sound most
		// recently played.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		DataSource bell = DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(PhoneSounds.BELL));
		MainWatchActivity home = home("Anna", "Ben");
		DeviceSettingActivity settings = settingsOf(home, 0);
		click(settings, R.id.setting_device_ring_item);
		Activity ring = next(settings);
		ListView list = (ListView) ring.findViewById(R.id.ring_list);
		// Three rows, the third being Bell from PhoneSounds.
		assertEquals(3, list.getAdapter().getCount());
		list.getChildAt(1).performClick();
		assertEquals(R.raw.sound_2, players.get(players.size() - 1).getSourceResId());
		list.getChildAt(2).performClick();
		// Idles so the phone sound's player is set up before its data source is checked.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals(bell, players.get(players.size() - 1).getDataSource());
		picture(ring, "RingActivity");
		ring.onBackPressed();
		result(settings, ring);
		assertEquals("Bell", rowValue(settings, R.id.setting_device_ring_item));
		// The ring is kept per watch: the first watch shows Bell again and the second still has
		// Ring 1.
		assertEquals("Bell", rowValue(settingsOf(home, 0), R.id.setting_device_ring_item));
		assertEquals("Ring 1", rowValue(settingsOf(home, 1), R.id.setting_device_ring_item));

		// A 20% battery status makes the app start the battery alarm screen. Starting it from that
		// intent plays the first watch's chosen ring.
		status(eqId, true, 20);
		Intent alarm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		AppDriver.start(AlarmBatteryDialogActivity.class, alarm);
		assertEquals(bell, players.get(players.size() - 1).getDataSource());

		PhoneSounds.gone = true; // the chosen sound left the phone: back picks Ring 1
		click(settings, R.id.setting_device_ring_item);
		ring = next(settings);
		ring.onBackPressed();
		result(settings, ring);
		// Restored right after the back press so later queries list the sound again.
		PhoneSounds.gone = false;
		assertEquals("Ring 1", rowValue(settings, R.id.setting_device_ring_item));
	}

	@Test
	public void unbindAWatch() throws Exception {
		MainWatchActivity home = home("Anna", "Ben");
		DeviceSettingActivity settings = settingsOf(home, 0);
		click(settings, R.id.setting_delete_device_bt);
		ShadowDialog.getLatestDialog().findViewById(R.id.id_PositiveButton).performClick();
		waitFor(settings::isFinishing);
		assertEquals("Watch deleted", ShadowToast.getTextOfLatestToast());
		assertNull(WatchPlatform.watch(eqId));
		resume(home);
		assertEquals(1, strip(home).getChildCount());
		// With the first watch gone, the remaining one becomes current.
		assertEquals(eqId + "2", ((BaseApplication) home.getApplication()).currentDevice.eqId);
		DeviceSettingActivity left = settingsOf(home, 0);
		assertEquals(eqId + "2", text(left, R.id.setting_device_item_id_tv));
	}

	@Test
	public void shutDownAWatch() throws Exception {
		MainWatchActivity home = home("Anna");
		status(eqId, true, 80);
		DeviceSettingActivity settings = settingsOf(home, 0);
		click(settings, R.id.setting_device_admin_item);
		ShadowDialog.getLatestDialog().findViewById(R.id.id_PositiveButton).performClick();
		// Waits until the platform's outbox holds the shutdown command for this watch.
		waitFor(() -> WatchPlatform.outbox().contains("tracker.shutdown " + eqId));
		waitFor(() -> "The watch is shutting down".equals(ShadowToast.getTextOfLatestToast()));
		resume(home);
		assertEquals(R.drawable.av_point_off, dot(home, 0));
	}

	// ---- the rules these jobs rest on ----

	@Test
	public void homeButtonsNeedALoginAWatchAndSomeAnOnlineWatch() throws Exception {
		int[] features = {R.id.fences_image, R.id.remote_nursing_image, R.id.step_image, R.id.heartrate_image,
				R.id.historytrack_image, R.id.message_layout, R.id.bluetooth_image};
		// A home screen with no signed-in user sends every feature button to LoginActivity.
		MainWatchActivity out = AppDriver.start(MainWatchActivity.class, new Intent());
		for (int id : features) {
			click(out, id);
			assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
		}
		// Signed in with no watch: no screen starts, and a tip dialog asks for a watch.
		MainWatchActivity home = home();
		for (int id : features) {
			click(home, id);
			assertNull(shadowOf(home).getNextStartedActivity());
			Dialog tip = ShadowDialog.getLatestDialog();
			assertEquals("Add a watch first", ((TextView) tip.findViewById(R.id.id_MessageView)).getText().toString());
			tip.dismiss();
		}
		bind(home, R.id.scan_image, eqId, "Anna");
		status(eqId, false, 50);
		// With a bound but offline watch, these four still start nothing. The other three buttons
		// are not checked here.
		for (int id : new int[] {R.id.fences_image, R.id.remote_nursing_image, R.id.step_image, R.id.heartrate_image}) {
			click(home, id);
			assertNull(shadowOf(home).getNextStartedActivity());
		}
	}

	@Test
	public void watchSettingsRowsNeedABoundWatchItsAdminAndTheWatchOnline() throws Exception {
		MainWatchActivity home = home();
		// A just-scanned watch is not bound yet, so its phone, admin, scene and GPS rows are
		// disabled and delete is hidden.
		DeviceSettingActivity fresh = scan(home, R.id.scan_image, eqId);
		picture(fresh, "DeviceSettingActivity-new");
		for (int row : new int[] {R.id.setting_device_phone_item, R.id.setting_device_admin_item,
				R.id.setting_device_scene_item, R.id.setting_device_gps_item}) {
			assertFalse(fresh.findViewById(row).isEnabled());
		}
		assertFalse(fresh.findViewById(R.id.setting_delete_device_bt).isShown());
		// Closed by hand because it was never saved.
		fresh.finish();

		bind(home, R.id.scan_image, eqId, "Anna");
		status(eqId, false, 50);
		DeviceSettingActivity settings = settingsOf(home, 0);
		for (int row : new int[] {R.id.setting_device_phone_item, R.id.setting_device_admin_item,
				R.id.setting_device_scene_item, R.id.setting_device_gps_item}) {
			click(settings, row);
			assertEquals("The watch is offline", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(settings).getNextStartedActivity());
		}
		// The stand-in binds a watch to one user, its admin; a watch shared with this user comes as eqAdmin 0.
		status(eqId, true, 50);
		((BaseApplication) home.getApplication()).deviceList.get(0).eqAdmin = "0";
		// A new settings screen is opened so it reads the changed eqAdmin value.
		settings = settingsOf(home, 0);
		click(settings, R.id.setting_device_scene_item);
		assertEquals("Only the administrator can change Scene mode", ShadowToast.getTextOfLatestToast());
		click(settings, R.id.setting_device_admin_item);
		assertEquals("Only the administrator can change Watch power", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());
	}

	@Test
	public void heightAndWeightWheelsStayInTheirBounds() throws Exception {
		MainWatchActivity home = home();
		DeviceSettingActivity settings = scan(home, R.id.scan_image, eqId);
		click(settings, R.id.setting_device_info_item);
		Activity details = next(settings);
		// The defaults of 120 cm and 30 kg place the wheels at 70 and 29, that is 120 - 50 and 30
		// - 1.
		assertEquals("120 cm 30 kg", text(details, R.id.rb_height_nodoc) + " " + text(details, R.id.rb_weight_nodoc));
		for (int[] wheel : new int[][] {{R.id.rb_height_nodoc, R.id.height_wheel, 70}, {R.id.rb_weight_nodoc, R.id.weight_wheel, 29}}) {
			click(details, wheel[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			WheelView view = (WheelView) dialog.findViewById(wheel[1]);
			assertEquals(wheel[2], view.getCurrentItem());
			// Index 1000 is past the end. The values read back afterwards are the last items, 199
			// cm and 150 kg.
			view.setCurrentItem(1000);
			dialog.dismiss();
			ShadowLooper.idleMainLooper();
		}
		assertEquals("199 cm 150 kg", text(details, R.id.rb_height_nodoc) + " " + text(details, R.id.rb_weight_nodoc));
		type(details, R.id.et_title_nodoc, "Anna");
		type(details, R.id.et_phone_nodoc, "13800138000");
		click(details, R.id.devices_rb_save);
		result(settings, details);
		click(settings, R.id.setting_device_info_item);
		details = next(settings);
		for (int[] wheel : new int[][] {{R.id.rb_height_nodoc, R.id.height_wheel}, {R.id.rb_weight_nodoc, R.id.weight_wheel}}) {
			click(details, wheel[0]);
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Reopening shows both wheels at 149, which is 199 - 50 and 150 - 1.
			assertEquals(149, ((WheelView) dialog.findViewById(wheel[1])).getCurrentItem());
			dialog.dismiss();
		}
	}

	@Test
	public void bindingIsRefusedWithTheReason() throws Exception {
		MainWatchActivity home = home();
		DeviceSettingActivity settings = scan(home, R.id.scan_image, eqId);
		// Saving before any details are filled is refused with the phone prompt.
		click(settings, R.id.view_titlebar_relative_right_text);
		assertEquals("Please enter the watch phone number", ShadowToast.getTextOfLatestToast());
		click(settings, R.id.setting_device_info_item);
		Activity details = next(settings);
		// Each case pairs with a string resource whose text is the expected toast: an empty phone,
		// a 7-digit phone, an 11-digit phone starting with 12, and an empty name.
		String[][] cases = {{"Anna", ""}, {"Anna", "1380013"}, {"Anna", "12800138000"}, {"", "13800138000"}};
		String[] toasts = {"clock_input_phone", "phone_limit", "phone_error", "bracelet_name_warn"};
		for (int i = 0; i < cases.length; i++) {
			type(details, R.id.et_title_nodoc, cases[i][0]);
			type(details, R.id.et_phone_nodoc, cases[i][1]);
			click(details, R.id.devices_rb_save);
			assertEquals(details.getString(details.getResources().getIdentifier(toasts[i], "string", details.getPackageName())),
					ShadowToast.getTextOfLatestToast());
			assertFalse(details.isFinishing());
		}
		// None of the refused saves reached the platform.
		assertNull(WatchPlatform.watch(eqId));

		bind(home, R.id.scan_image, eqId, "Anna");
		// A second account scanning the same watch is refused, and the first binding's name stays.
		MainWatchActivity other = home();
		settings = scan(other, R.id.scan_image, eqId);
		details(settings, "Mine", "13800138000");
		click(settings, R.id.view_titlebar_relative_right_text);
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("The watch is bound to another user"));
		assertFalse(settings.isFinishing());
		assertEquals("Anna", stored(eqId, "eqTitle"));
	}

	@Test
	public void aFailedWatchLoadShowsItsMessage() throws Exception {
		MainWatchActivity home = home();
		String router = ServerUrl.BASEURL;
		ServerUrl.BASEURL = "http://127.0.0.1:9/router/rest"; // the platform cannot be reached
		try {
			MainWatchActivity again = reopen(home);
			waitFor(() -> "Could not load the watches".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(again.findViewById(R.id.error_image).isShown());
			assertEquals(0, strip(again).getChildCount());
		} finally {
			// Restored in finally because BASEURL is static and later tests need the original
			// address.
			ServerUrl.BASEURL = router;
		}
	}
}
