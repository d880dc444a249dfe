/*
 * Robolectric tests of the settings screens, run against the WatchPlatform test platform at a
 * 360x640 dp screen size. Each test signs in a new account through settings, walks the screens
 * with AppDriver's clicks and typing, and checks both what the screens show and what the platform
 * stored for the user, read through stored. Server failures come from pointing a static ServerUrl
 * field at an unreachable host and restoring it in finally, and awaitReplies after each test waits
 * for open wait dialogs to close so no reply lands in the next test.
 */
package com.drarivia.watch;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.cropped;
import static com.drarivia.watch.AppDriver.next;
import static com.drarivia.watch.AppDriver.picture;
import static com.drarivia.watch.AppDriver.result;
import static com.drarivia.watch.AppDriver.text;
import static com.drarivia.watch.AppDriver.type;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.drarivia.watch.activity.GuideActivity;
import com.drarivia.watch.activity.LoginActivity;
import com.drarivia.watch.activity.MyDevicesActivity;
import com.drarivia.watch.activity.SettingsAboutMovNowActivity;
import com.drarivia.watch.activity.SettingsActivity;
import com.drarivia.watch.activity.SettingsFreedBackActivity;
import com.drarivia.watch.activity.SettingsModifyNickNameActivity;
import com.drarivia.watch.activity.SettingsModifyPasswordActivity;
import com.drarivia.watch.activity.SettingsMovNowAccount;
import com.drarivia.watch.activity.SettingsPersonInfoActivity;
import com.drarivia.watch.activity.SettingsSecurityActivity;
import com.drarivia.watch.http.ServerUrl;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.view.WaitDialog;
import com.google.gson.JsonObject;
import com.zenbeza.business.http.pojo.UpdateAppGson;
import com.zenbeza.util.Md5Util;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import platform.WatchPlatform;

/** Settings: home, personal info, nickname, password, account, about, feedback, through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SettingsTest {

	private static int users;

	private String email;
	/**
	 * The signed-in user's home screen, kept so a test can resume it and read what it shows.
	 */
	private Activity home;

	/** Signs a new user in (password abc123) and opens the settings from the home avatar. */
	private SettingsActivity settings() throws Exception {
		email = "settings" + (++users) + "@example.com";
		home = AppDriver.signIn(email, "abc123");
		click(home, R.id.avatar_image);
		return (SettingsActivity) next(home);
	}

	/** Lets the requests still out end here: their wait dialogs close (a late reply would reach the next test). */
	@After
	public void awaitReplies() throws Exception {
		waitFor(() -> {
			// Only WaitDialog instances count; other dialogs left open do not hold the wait, which
			// gives up after AppDriver's 600 tries of 50 ms.
			for (Dialog dialog : ShadowDialog.getShownDialogs()) {
				if (dialog instanceof WaitDialog && dialog.isShowing()) {
					return false;
				}
			}
			return true;
		});
	}

	/** A value the stand-in keeps for the user, or "". */
	private String stored(String key) {
		JsonObject user = WatchPlatform.user(email);
		// An absent key reads as "", e.g. avatar before any change.
		return user.has(key) ? user.get(key).getAsString() : "";
	}

	private void waitStored(String key, String value) throws Exception {
		waitFor(() -> stored(key).equals(value));
	}

	private static void waitToast(String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static int avatar(Activity activity) {
		// The resource the avatar drawable was made from, so a built-in avatar can be told by its
		// id.
		return shadowOf(((ImageView) activity.findViewById(R.id.person_avatar)).getDrawable()).getCreatedFromResId();
	}

	private static void clickTitleRight(Activity activity) {
		click(activity, R.id.view_titlebar_relative_right_text);
	}

	@Test
	public void homeShowsAvatarAndNicknameAndOpensItsRows() throws Exception {
		SettingsActivity settings = settings();
		picture(settings, "SettingsActivity");
		// A new account starts with the nickname My watch and the first built-in avatar.
		assertEquals("My watch", text(settings, R.id.nick_name_text));
		assertEquals(R.drawable.img_avatar_1, avatar(settings));
		int[] rows = {R.id.person_info_item, R.id.settings_mov_now_account, R.id.settings_devices, R.id.settings_security,
				R.id.settings_about_mov_now};
		Class<?>[] screens = {SettingsPersonInfoActivity.class, SettingsMovNowAccount.class, MyDevicesActivity.class,
				SettingsSecurityActivity.class, SettingsAboutMovNowActivity.class};
		for (int i = 0; i < rows.length; i++) {
			click(settings, rows[i]);
			// Each click is checked against only the screen it started, as reading the next
			// started activity takes it off the queue.
			assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void personInfoBuiltInAvatarAndSexAreSentAndShownHere() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.person_info_item);
		SettingsPersonInfoActivity info = (SettingsPersonInfoActivity) next(settings);
		click(info, R.id.setting_avatar_rl);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.iv_default_icon_3).performClick();
		// Picking a built-in avatar closes the dialog and stores its name, icon_default_3 for the
		// third, before the screen shows img_avatar_3.
		assertFalse(dialog.isShowing());
		waitStored("avatar", "icon_default_3");
		waitFor(() -> avatar(info) == R.drawable.img_avatar_3);

		click(info, R.id.sex_text);
		ShadowDialog.getLatestDialog().findViewById(R.id.sex_male).performClick();
		// Male is stored as sex 1.
		waitStored("sex", "1");
		waitFor(() -> text(info, R.id.sex_text).equals("Male"));
		picture(info, "SettingsPersonInfoActivity-avatar3-male");

		// cancel leaves it as it is
		click(info, R.id.sex_text);
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dlg_cancel_bt).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("Male", text(info, R.id.sex_text));

		// home shows the new avatar on return
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(settings); // back on top
		assertEquals(R.drawable.img_avatar_3, avatar(settings));
	}

	@Test
	public void personInfoPhotosAreCroppedSquareUploadedAndSent() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.person_info_item);
		SettingsPersonInfoActivity info = (SettingsPersonInfoActivity) next(settings);

		// album: the picker hands back a 120x80 picture
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
		AppDriver.photo(photo, 120, 80, Color.RED);
		pickFromAlbum(info, photo);
		// The picker returned a 120x80 picture; after the crop the upload must be square with side
		// 64.
		String first = cropAndUpload(info, "", 64);

		// camera: the camera writes a 60x90 picture where it was asked to
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		click(info, R.id.setting_avatar_rl);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_take_pic_bt).performClick();
		Intent capture = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// The picture is written at the path EXTRA_OUTPUT asked for, so the result below carries
		// no data.
		AppDriver.photo(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 60, 90, Color.RED);
		shadowOf(info).receiveResult(capture, Activity.RESULT_OK, null);
		// The first URL is passed so the wait needs a new upload; this one must be square with
		// side 48.
		cropAndUpload(info, first, 48);
		picture(info, "SettingsPersonInfoActivity-photo");
	}

	/** Runs the crop screen the activity started, hands back its result and waits for the upload; returns the avatar. */
	private String cropAndUpload(SettingsPersonInfoActivity info, String before, int side) throws Exception {
		// Taps Done on the crop screen and hands its result to the info screen, which starts the
		// upload.
		result(info, cropped(info));
		// Waits for an http URL that differs from before, so an earlier upload does not count.
		waitFor(() -> stored("avatar").startsWith("http://") && !stored("avatar").equals(before));
		String avatar = stored("avatar");
		// The saved URL must also reach the local account prefs.
		waitFor(() -> avatar.equals(AccountPrefs.getAvatarUrl(info)));
		// Fetches the uploaded picture to check that it is square with the given side.
		try (InputStream in = new URL(avatar).openStream()) {
			Bitmap uploaded = BitmapFactory.decodeStream(in);
			assertEquals(side, uploaded.getWidth());
			assertEquals(side, uploaded.getHeight());
		}
		return avatar;
	}

	@Test
	public void personInfoPhotoFailuresAreToldAndChangeNothing() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.person_info_item);
		SettingsPersonInfoActivity info = (SettingsPersonInfoActivity) next(settings);
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");

		// a picture that is gone cannot be cropped: the crop screen returns its RESULT_ERROR
		assertFalse(photo.exists());
		pickFromAlbum(info, photo);
		// The crop screen is started and its result handed back without tapping Done, as it has no
		// picture to show.
		result(info, next(info));
		assertEquals(info.getString(R.string.crop_error_message), ShadowToast.getTextOfLatestToast());

		// the upload server is down
		AppDriver.photo(photo, 40, 40, Color.RED);
		String url = ServerUrl.UP_LOAD_FILE;
		// This host cannot be reached, so the upload fails; the static field is put back in
		// finally for the other tests.
		ServerUrl.UP_LOAD_FILE = "http://upload.watch.example:8081/upload/file.do";
		try {
			pickFromAlbum(info, photo);
			result(info, cropped(info));
			waitToast("Could not upload the picture");
		} finally {
			ServerUrl.UP_LOAD_FILE = url;
		}
		// A failed upload leaves no stored avatar and the first built-in one on screen.
		assertEquals("", stored("avatar"));
		assertEquals(R.drawable.img_avatar_1, avatar(info));
	}

	private static void pickFromAlbum(SettingsPersonInfoActivity info, File photo) {
		click(info, R.id.setting_avatar_rl);
		ShadowDialog.getLatestDialog().findViewById(R.id.dlg_browse_pic_bt).performClick();
		// The album pick is a GET_CONTENT request; the answer carries the file's Uri as a gallery
		// would.
		Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
	}

	@Test
	public void nicknameIsSentKeptAndShownOnReturnAndOnHome() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.person_info_item);
		SettingsPersonInfoActivity info = (SettingsPersonInfoActivity) next(settings);
		click(info, R.id.nick_name_text);
		SettingsModifyNickNameActivity nick = (SettingsModifyNickNameActivity) next(info);
		// The edit field opens with the current nickname.
		assertEquals("My watch", text(nick, R.id.settings_modify_nick_name_edit));
		type(nick, R.id.settings_modify_nick_name_edit, "Lily");
		picture(nick, "SettingsModifyNickNameActivity");
		clickTitleRight(nick);
		waitFor(() -> nick.isFinishing());
		assertEquals("Lily", stored("nickName"));
		assertEquals("Nickname changed", ShadowToast.getTextOfLatestToast());
		// Handing the result back makes the info screen show the new nickname.
		result(info, nick);
		assertEquals("Lily", text(info, R.id.nick_name_text));
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(settings); // back on top
		assertEquals("Lily", text(settings, R.id.nick_name_text));
		// Home shows it too once it resumes.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(home);
		assertEquals("Lily", text(home, R.id.nickname_text));
	}

	@Test
	public void nicknameRuleAndServerRefusal() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.person_info_item);
		SettingsPersonInfoActivity info = (SettingsPersonInfoActivity) next(settings);
		click(info, R.id.nick_name_text);
		SettingsModifyNickNameActivity nick = (SettingsModifyNickNameActivity) next(info);
		// An empty name and a nine-character name are both refused locally with the input rule.
		for (String refused : new String[] {"", "NineChars"}) {
			// Cleared first so the assertion sees this try's toast, not one left from before.
			ShadowToast.reset();
			type(nick, R.id.settings_modify_nick_name_edit, refused);
			clickTitleRight(nick);
			assertEquals(nick.getString(R.string.str_nick_input_rule), ShadowToast.getTextOfLatestToast());
		}
		// the server refuses an expired session: the app says so and leads to the login
		AccountPrefs.put(nick, "sessionId", "expired");
		type(nick, R.id.settings_modify_nick_name_edit, "EightChr");
		clickTitleRight(nick);
		waitToast("Your session has expired, please log in again");
		assertTrue(nick.isFinishing());
		assertEquals(LoginActivity.class, next(nick).getClass());
		// The refused change stores nothing.
		assertEquals("", stored("nickName"));
	}

	@Test
	public void passwordIsChangedFromSecurity() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.settings_security);
		Activity security = next(settings);
		picture(security, "SettingsSecurityActivity");
		click(security, R.id.security_modify_password_item);
		SettingsModifyPasswordActivity password = (SettingsModifyPasswordActivity) next(security);
		// The account shown is the user's id as the platform stores it.
		assertEquals(stored("userId"), text(password, R.id.modify_account_text));
		type(password, R.id.modify_old_password_edit, "abc123");
		type(password, R.id.modify_new_password_edit, "xyz789");
		type(password, R.id.modify_confirm_password_edit, "xyz789");
		picture(password, "SettingsModifyPasswordActivity");
		click(password, R.id.modify_submit_button);
		waitFor(() -> password.isFinishing());
		assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
		// The platform keeps the MD5 hex of the password, as at registration.
		assertEquals(Md5Util.md5Hex("xyz789"), stored("password"));
	}

	@Test
	public void passwordChecksAndWrongOldPassword() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.settings_security);
		Activity security = next(settings);
		click(security, R.id.security_modify_password_item);
		SettingsModifyPasswordActivity password = (SettingsModifyPasswordActivity) next(security);
		// Each case is old, new and confirm password and the expected toast; an empty new or
		// confirm field gives the same toast, and xyz, three characters, is too short.
		String[][] cases = { // old, new, confirm, message
				{"", "xyz789", "xyz789", "Please enter the old password"},
				{"abc123", "", "xyz789", "Please enter the new password twice"},
				{"abc123", "xyz", "xyz", "The password must have 6 to 16 characters"},
				{"abc123", "xyz789", "", "Please enter the new password twice"},
				{"abc123", "xyz789", "xyz788", "The new passwords do not match"}};
		for (String[] c : cases) {
			type(password, R.id.modify_old_password_edit, c[0]);
			type(password, R.id.modify_new_password_edit, c[1]);
			type(password, R.id.modify_confirm_password_edit, c[2]);
			click(password, R.id.modify_submit_button);
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		// the mismatch clears both new fields
		assertEquals("", text(password, R.id.modify_new_password_edit));
		assertEquals("", text(password, R.id.modify_confirm_password_edit));

		type(password, R.id.modify_old_password_edit, "wrong1");
		type(password, R.id.modify_new_password_edit, "xyz789");
		type(password, R.id.modify_confirm_password_edit, "xyz789");
		click(password, R.id.modify_submit_button);
		waitToast("The old password is wrong");
		// The server refuses a wrong old password: the screen stays open and the stored hash is
		// still that of abc123.
		assertFalse(password.isFinishing());
		assertEquals(Md5Util.md5Hex("abc123"), stored("password"));
	}

	@Test
	public void accountShowsAddressAndUserId() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.settings_mov_now_account);
		Activity account = next(settings);
		picture(account, "SettingsMovNowAccount");
		assertEquals(email, text(account, R.id.account_email_text));
		assertEquals("User ID: " + stored("userId"), text(account, R.id.account_id_text));
	}

	/** Receives what the app's update check got back. */
	public static final class UpdateReplies {
		/**
		 * Volatile as the reply may be set on another thread than the test's, which reads it in
		 * waitFor.
		 */
		volatile UpdateAppGson reply;

		/**
		 * This EventBus delivers events to public methods named onEvent, chosen by parameter type.
		 */
		public void onEvent(UpdateAppGson reply) {
			this.reply = reply;
		}
	}

	@Test
	public void aboutShowsVersionChecksForUpdateAndOpensWelcomeAndFeedback() throws Exception {
		SettingsActivity settings = settings();
		UpdateReplies updates = new UpdateReplies();
		// Registered before the about screen opens so a reply sent as it opens is not missed;
		// unregistered in finally so it cannot outlive the test.
		EventBus.getDefault().register(updates);
		try {
			click(settings, R.id.settings_about_mov_now);
			Activity about = next(settings);
			picture(about, "SettingsAboutMovNowActivity");
			assertEquals("Version 1.0", text(about, R.id.version_text));
			waitFor(() -> updates.reply != null);
			// The platform answers error 0 and latest version 1.
			assertEquals("0", updates.reply.getError());
			assertEquals("1", updates.reply.getLatest_version());
			click(about, R.id.about_welcome_item);
			assertEquals(GuideActivity.class, next(about).getClass());
			click(about, R.id.about_feedback_item);
			assertEquals(SettingsFreedBackActivity.class, next(about).getClass());
		} finally {
			EventBus.getDefault().unregister(updates);
		}
	}

	private SettingsFreedBackActivity feedback() throws Exception {
		SettingsActivity settings = settings();
		click(settings, R.id.settings_about_mov_now);
		Activity about = next(settings);
		click(about, R.id.about_feedback_item);
		return (SettingsFreedBackActivity) next(about);
	}

	@Test
	public void feedbackIsSentSaysSoAndClears() throws Exception {
		SettingsFreedBackActivity feedback = feedback();
		// Counted first, since feedback from other tests stays on the platform.
		int before = WatchPlatform.feedback().size();
		type(feedback, R.id.settings_feedback_content, "The map is slow");
		// The counter shows characters left out of 250: "The map is slow" has 15, leaving 235.
		assertEquals("235", text(feedback, R.id.settings_word_count_text));
		picture(feedback, "SettingsFreedBackActivity");
		clickTitleRight(feedback);
		waitToast("Thank you for your feedback");
		List<Map<String, String>> received = WatchPlatform.feedback();
		assertEquals(before + 1, received.size());
		// The new entry is the last, at index before, sent under the user's id.
		assertEquals(stored("userId"), received.get(before).get("create_user"));
		assertEquals("The map is slow", received.get(before).get("text"));
		// After sending, the text clears and the counter is back at 250.
		assertEquals("", text(feedback, R.id.settings_feedback_content));
		assertEquals("250", text(feedback, R.id.settings_word_count_text));
	}

	@Test
	public void feedbackLimitEmptyTextAndFailure() throws Exception {
		SettingsFreedBackActivity feedback = feedback();
		int before = WatchPlatform.feedback().size();
		// 26 blocks of ten characters make 260, ten more than the field takes.
		StringBuilder long260 = new StringBuilder();
		for (int i = 0; i < 26; i++) {
			long260.append("0123456789");
		}
		type(feedback, R.id.settings_feedback_content, long260.toString());
		// The field keeps the first 250, so the counter reaches 0.
		assertEquals(250, text(feedback, R.id.settings_feedback_content).length());
		assertEquals("0", text(feedback, R.id.settings_word_count_text));

		type(feedback, R.id.settings_feedback_content, "   ");
		// Text of spaces only counts as empty and is refused before any request.
		clickTitleRight(feedback);
		assertEquals("Please enter your feedback", ShadowToast.getTextOfLatestToast());

		String url = ServerUrl.FEEDBACKURL;
		ServerUrl.FEEDBACKURL = "http://webapi.watch.example:8081/api/comm/suggest"; // the feedback server is down
		try {
			type(feedback, R.id.settings_feedback_content, "Hello");
			clickTitleRight(feedback);
			waitToast("Could not send the feedback");
			// A failed send keeps the typed text.
			assertEquals("Hello", text(feedback, R.id.settings_feedback_content));
		} finally {
			ServerUrl.FEEDBACKURL = url;
		}
		// Neither the refused nor the failed attempt reached the platform.
		assertEquals(before, WatchPlatform.feedback().size());
	}
}
