/*
 * Drives the app's account screens under Robolectric and checks both what they show and what
 * reached WatchPlatform, covering log in, remembered accounts, registration, password reset, log
 * out, session expiry and the push channel. Each test begins with the platform started and reset
 * and the app initialised. Teardown deinitialises MProxy and resets LoginAccountInfo, so no
 * connection or login state carries into the next test. Push traffic is read back by parsing the
 * platform's recorded TCP lines as JSON and filtering them by type. The form tests share expect,
 * which fills fields, taps a button and waits for one toast text.
 */
package com.drarivia.watch.activity;

import static com.drarivia.watch.AppDriver.click;
import static com.drarivia.watch.AppDriver.next;
import static com.drarivia.watch.AppDriver.runServices;
import static com.drarivia.watch.AppDriver.text;
import static com.drarivia.watch.AppDriver.type;
import static com.drarivia.watch.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.drarivia.watch.AppDriver;
import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.pushclient.MHandler;
import com.drarivia.watch.pushclient.NewMessageReceiver;
import com.drarivia.watch.pushclient.pojo.ACK;
import com.drarivia.watch.pushclient.pojo.EndPointStatus;
import com.drarivia.watch.transport.MProxy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.util.Md5Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import platform.WatchPlatform;

/** The account jobs: log in, remembered accounts, register, forgotten password, log out, session, push channel. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

	/**
	 * Used by the log-out test to read AccountPrefs and the shared preferences file, and by the
	 * push test to send the time-tick broadcast.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception {
		// The platform is started before it is reset, so users, sessions, fences and outbox
		// entries left by another test are cleared before this one registers anything.
		WatchPlatform.start();
		WatchPlatform.reset();
		// Screens are opened only after this call returns, so every test sees an initialised app.
		AppDriver.awaitInit();
	}

	@After
	public void tearDown() {
		MProxy.deinitial();
		LoginAccountInfo.reset();
	}

	/** The JSON lines of this type that the app sent to the push server. */
	private static List<JsonObject> tcp(String type) {
		List<JsonObject> out = new ArrayList<>();
		// The platform's recorded lines are read whole on every call, so counts grow over the
		// test. A second login is therefore seen as a size of 2, not as a new list of 1.
		for (String line : WatchPlatform.tcpLines()) {
			JsonObject m = JsonParser.parseString(line).getAsJsonObject();
			// the foreground report has no type, its content says "foreground"
			JsonElement kind = m.has("type") ? m.get("type") : m.get("content");
			// A line with neither key gives a null kind and is skipped. For example,
			// {"content":"foreground","enabled":true} is returned for type "foreground".
			if (kind != null && type.equals(kind.getAsString())) {
				out.add(m);
			}
		}
		return out;
	}

	private static void awaitTcp(final String type, final int count) throws Exception {
		// The count is cumulative since the reset in setUp. Passing 2 therefore waits for a second
		// message of the type, not for two new ones.
		waitFor(() -> tcp(type).size() >= count);
	}

	private static void tap(View view) {
		view.performClick();
		// Idling the main looper runs what the click posted, such as dismissing a dialog or
		// finishing a screen, before the caller's assertions.
		ShadowLooper.idleMainLooper();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types the account and password on the login screen and taps log in; waits for the reply when one is asked. */
	private static void logIn(final LoginActivity login, String account, String password) throws Exception {
		type(login, R.id.accout_input, account);
		type(login, R.id.password_input, password);
		click(login, R.id.login_button);
		// The wait ends when the login button is enabled again, so it depends on the screen
		// disabling that button while a request is in flight.
		waitFor(() -> login.findViewById(R.id.login_button).isEnabled());
	}

	@Test
	public void logInShowsTheUserAndItsWatchesAndSurvivesARestart() throws Exception {
		AppDriver.bindWatch("ann@example.com", "secret1", "860001", "Mia", "13800000000");
		MainWatchActivity home = AppDriver.start(MainWatchActivity.class, new Intent());
		// Before any login the home screen shows the login prompt.
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_prompt_layout).getVisibility());
		click(home, R.id.login_button);
		final LoginActivity login = (LoginActivity) next(home);
		logIn(login, "ann@example.com", "secret1");
		// A successful login finishes the login screen. Services are then run so the push
		// connection is opened before the next screen is checked.
		assertTrue(login.isFinishing());
		runServices();
		final MainWatchActivity user = (MainWatchActivity) next(login);
		// One bound watch gives exactly one device view on the home screen.
		waitFor(() -> user.deviceViews.size() == 1);
		AppDriver.picture(user, "home-logged-in");
		assertEquals(View.VISIBLE, user.findViewById(R.id.logged_in_layout).getVisibility());
		assertEquals("My watch", text(user, R.id.nickname_text));
		assertEquals(R.drawable.elem_common_ico_pic1,
				shadowOf(((ImageView) user.findViewById(R.id.avatar_image)).getDrawable()).getCreatedFromResId());
		awaitTcp("login", 1);
		JsonObject tcpLogin = tcp("login").get(0);
		// The push login names the same user id that LoginAccountInfo holds, and carries a
		// 32-character session id.
		assertEquals(String.valueOf(LoginAccountInfo.getUserId()), tcpLogin.get("userId").getAsString());
		String session = tcpLogin.get("sessionId").getAsString();
		assertEquals(32, session.length());

		// the app closes and starts again: memory is gone, the stored account is read again
		new Instrumentation().callActivityOnDestroy(user);
		runServices();
		// Resetting and then loading LoginAccountInfo stands for the process restart: memory is
		// cleared and the stored account is read back.
		LoginAccountInfo.reset();
		LoginAccountInfo.load();
		final MainWatchActivity again = AppDriver.start(MainWatchActivity.class, new Intent());
		runServices();
		waitFor(() -> again.deviceViews.size() == 1);
		awaitTcp("login", 2);
		// After the restart the second push login reuses the stored session id instead of
		// obtaining a new one.
		assertEquals(session, tcp("login").get(1).get("sessionId").getAsString());
	}

	@Test
	public void rememberedAccountIsOfferedAndFillsItsPassword() throws Exception {
		WatchPlatform.register("bea@example.com", Md5Util.md5Hex("secret2"));
		WatchPlatform.register("cid@example.com", Md5Util.md5Hex("secret3"));
		LoginActivity first = AppDriver.start(LoginActivity.class, new Intent());
		// Only the first login has remember checked, so only that account should be offered later.
		click(first, R.id.remember);
		logIn(first, "bea@example.com", "secret2");
		LoginActivity second = AppDriver.start(LoginActivity.class, new Intent());
		logIn(second, "cid@example.com", "secret3");

		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		type(login, R.id.accout_input, "b");
		// With remember unchecked, typing gives the account field no adapter, so no suggestions
		// appear.
		assertNull(login.accountInput.getAdapter());
		click(login, R.id.remember);
		// Clearing the field before retyping "b" makes a fresh text change after remember is
		// checked, and that change fills the suggestion adapter.
		type(login, R.id.accout_input, "");
		type(login, R.id.accout_input, "b");
		assertEquals(1, login.accountInput.getAdapter().getCount());
		assertEquals("bea@example.com", login.accountInput.getAdapter().getItem(0));
		type(login, R.id.accout_input, (String) login.accountInput.getAdapter().getItem(0));
		// Choosing the remembered account fills in its stored password.
		assertEquals("secret2", text(login, R.id.password_input));
		type(login, R.id.accout_input, "c");
		// The second account logged in without remember, so "c" matches nothing.
		assertEquals(0, login.accountInput.getAdapter().getCount());
	}

	@Test
	public void registerByEmailLeadsToLogin() throws Exception {
		MainWatchActivity home = AppDriver.start(MainWatchActivity.class, new Intent());
		click(home, R.id.register_button);
		final RegisterActivity register = (RegisterActivity) next(home);
		// The agreement link opens its own screen. The agree box is checked only afterwards, on
		// the register screen.
		click(register, R.id.text_agreement);
		Activity agreement = next(register);
		assertEquals("User agreement", text(agreement, R.id.view_titlebar_relative_title_text));
		click(register, R.id.agree_checkbox);
		type(register, R.id.email_edit, "dan@example.com");
		type(register, R.id.password_edit, "secret4");
		click(register, R.id.layout_register);
		waitFor(() -> register.isFinishing());
		Activity success = next(register);
		String userId = WatchPlatform.user("dan@example.com").get("userId").getAsString();
		assertEquals("User ID: " + userId, text(success, R.id.ruser_id));
		// The registration stores the MD5 of the password, since the platform accepts a login with
		// that hash.
		assertNotNull(WatchPlatform.login("dan@example.com", Md5Util.md5Hex("secret4")));
		click(success, R.id.ruser_login_button);
		assertEquals(LoginActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void forgottenPasswordReturnsToLoginNamingTheAddress() throws Exception {
		WatchPlatform.register("eve@example.com", Md5Util.md5Hex("secret5"));
		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		click(login, R.id.forget_password);
		final ForgetPwdActivity forgot = (ForgetPwdActivity) next(login);
		type(forgot, R.id.forget_psw_email, "eve@example.com");
		click(forgot, R.id.langr_submit);
		waitFor(() -> forgot.isFinishing());
		assertEquals("A new password was sent to eve@example.com", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(forgot).getNextStartedActivity().getComponent().getClassName());
		// Exactly one outbox entry is expected, in the form "user.resetpasswordbyemail <address>".
		assertEquals(Collections.singletonList("user.resetpasswordbyemail eve@example.com"), WatchPlatform.outbox());
	}

	@Test
	public void logOutStopsThePushChannelAndClearsTheAccount() throws Exception {
		final MainWatchActivity home = (MainWatchActivity) AppDriver.signIn("fay@example.com", "secret6");
		runServices();
		awaitTcp("login", 1);
		click(home, R.id.avatar_image);
		SettingsActivity settings = (SettingsActivity) next(home);
		click(settings, R.id.logout_item);
		// Cancelling the confirmation leaves the settings screen open and the user logged in.
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_negative));
		assertFalse(settings.isFinishing());
		assertTrue(LoginAccountInfo.isLoggedIn());

		click(settings, R.id.logout_item);
		tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_positive));
		assertTrue(settings.isFinishing());
		runServices();
		awaitTcp("logout", 1);
		assertFalse(LoginAccountInfo.isLoggedIn());
		// A confirmed log out empties the stored user id and every key in curr_account_pref, and
		// sends a push logout.
		assertEquals("", AccountPrefs.getUserId(app));
		assertEquals(0, app.getSharedPreferences("curr_account_pref", Context.MODE_PRIVATE).getAll().size());
		// Resuming the still-existing home screen shows the login prompt again.
		new Instrumentation().callActivityOnResume(home);
		assertEquals(View.VISIBLE, home.findViewById(R.id.login_prompt_layout).getVisibility());
	}

	@Test
	public void expiredSessionTakesTheUserToLogin() throws Exception {
		final Activity home = AppDriver.signIn("gus@example.com", "secret7");
		WatchPlatform.reset(); // the platform forgot the session
		final MainWatchActivity again = AppDriver.start(MainWatchActivity.class, new Intent());
		// The stored session is refused by the platform, so the new home screen finishes, shows
		// the expiry toast and opens the login screen.
		waitFor(() -> again.isFinishing());
		assertEquals("Your session has expired, please log in again", toast());
		assertEquals(LoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pushChannelAcksPushesKeepsAliveReportsForegroundAndReconnects() throws Exception {
		AppDriver.bindWatch("hal@example.com", "secret8", "860002", "Leo", "13800000000");
		final List<Object> events = Collections.synchronizedList(new ArrayList<>());
		// A single handler records the message id of each ACK and the status of each
		// EndPointStatus into one list, in arrival order. It returns 0 in every case.
		MHandler handler = (ep, msg) -> events.add(msg instanceof ACK ? ((ACK) msg).mMsgId : ((EndPointStatus) msg).mStatus) ? 0 : 0;
		NewMessageReceiver.addHandler(handler, EndPointStatus.class, 0);
		NewMessageReceiver.addHandler(handler, ACK.class, 0);
		try {
			pushChannel(events);
		} finally {
			NewMessageReceiver.removeHandler(handler, EndPointStatus.class);
			NewMessageReceiver.removeHandler(handler, ACK.class);
		}
	}

	private void pushChannel(final List<Object> events) throws Exception {
		AppDriver.signIn("hal@example.com", "secret8");
		runServices();
		awaitTcp("login", 1);
		// The first event is the connection being established.
		waitFor(() -> events.equals(Collections.singletonList(MProxy.STAT_ESTABLISH)));

		AppDriver.status("860002", true, 80);
		// The status push is answered by the app with an "ack" line. That reply does not add an
		// event, as the count of 4 further down shows.
		awaitTcp("ack", 1);
		WatchPlatform.pingTcp();
		awaitTcp("pong", 1);

		// to the background and back
		ActivityController<MainWatchActivity> controller = Robolectric.buildActivity(MainWatchActivity.class).setup();
		ActivityManager.RunningTaskInfo launcher = new ActivityManager.RunningTaskInfo();
		launcher.topActivity = new ComponentName("com.android.launcher", "Launcher");
		// The running tasks report a launcher on top, so when the screen stops the app finds
		// itself in the background.
		shadowOf(controller.get().getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(launcher));
		controller.pause().stop();
		// The first foreground line came at login with enabled true. Stopping the screen sends a
		// second one with false, and starting it again sends a third with true.
		awaitTcp("foreground", 2);
		controller.start();
		awaitTcp("foreground", 3);
		List<JsonObject> states = tcp("foreground");
		assertEquals("[true, false, true]", "[" + states.get(0).get("enabled") + ", " + states.get(1).get("enabled") + ", "
				+ states.get(2).get("enabled") + "]");
		// the platform's acks of the three reach the app's subscribers
		waitFor(() -> events.contains(states.get(2).get("msgId").getAsString()) && events.size() == 4);

		// the connection drops; the next minute tick connects and logs in again
		WatchPlatform.dropTcp();
		waitFor(() -> events.size() == 5 && events.get(4).equals(MProxy.STAT_DISCONNECT));
		// The time-tick broadcast is what triggers the reconnect and the new push login.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		awaitTcp("login", 2);
		waitFor(() -> events.size() == 6 && events.get(5).equals(MProxy.STAT_ESTABLISH));
	}

	@Test
	public void backTwiceLeavesHomeAndStopsThePushChannel() throws Exception {
		Activity home = AppDriver.signIn("ida@example.com", "secret9");
		runServices();
		awaitTcp("login", 1);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The first back press only warns with a toast. The second one finishes the screen.
		assertEquals("Press back again to exit", toast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
		new Instrumentation().callActivityOnDestroy(home);
		runServices();
		awaitTcp("logout", 1);
		// After destroy, services run, a push logout is sent and no "tcp" transport point remains.
		assertNull(MProxy.getTransPoint("tcp"));
	}
	/** Types the inputs (id, text pairs), taps the button and waits for the message. */
	private static void expect(Activity screen, int button, final String message, Object... inputs) throws Exception {
		// The inputs must alternate an Integer view id and a String text. An odd count makes
		// inputs[i + 1] go out of range.
		for (int i = 0; i < inputs.length; i += 2) {
			type(screen, (Integer) inputs[i], (String) inputs[i + 1]);
		}
		// Clearing toasts first keeps an identical message from the previous step from satisfying
		// the wait.
		ShadowToast.reset();
		click(screen, button);
		waitFor(() -> message.equals(toast()));
	}

	@Test
	public void loginChecksRefusalAndNetworkFailure() throws Exception {
		WatchPlatform.register("jo@example.com", Md5Util.md5Hex("secret1"));
		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		int a = R.id.accout_input, p = R.id.password_input, go = R.id.login_button;
		// The checks run in this order: empty account, empty password, account not an e-mail,
		// password of 5 characters, a valid-length password with an underscore, then a wrong
		// password.
		expect(login, go, "E-mail", a, "", p, "secret1");
		expect(login, go, "Password", a, "jo@example.com", p, "");
		expect(login, go, "The account must be an e-mail address", a, "jo.example.com", p, "secret1");
		expect(login, go, "The password must have 6 to 16 characters", a, "jo@example.com", p, "abc12");
		expect(login, go, "The password must have 6 to 16 characters", a, "jo@example.com", p, "secret_1");
		expect(login, go, "Wrong account or password", a, "jo@example.com", p, "secret2");
		// With the platform stopped the request fails to connect. The finally block starts the
		// platform again even if the expectation fails.
		WatchPlatform.stop();
		try {
			expect(login, go, "Could not connect to the server", a, "jo@example.com", p, "secret1");
		} finally {
			WatchPlatform.start();
		}
		assertFalse(login.isFinishing());
		assertFalse(LoginAccountInfo.isLoggedIn());
	}

	@Test
	public void registerChecksRefusalAndNetworkFailure() throws Exception {
		WatchPlatform.register("kim@example.com", Md5Util.md5Hex("secret1"));
		RegisterActivity register = AppDriver.start(RegisterActivity.class, new Intent());
		int e = R.id.email_edit, p = R.id.password_edit, go = R.id.layout_register;
		// The agreement check comes before every field check, even though both fields are valid
		// here.
		expect(register, go, "Please agree to the user agreement first", e, "lou@example.com", p, "secret1");
		click(register, R.id.agree_checkbox);
		expect(register, go, "Please enter your e-mail address", e, "", p, "secret1");
		expect(register, go, "Please enter a password", e, "lou@example.com", p, "");
		expect(register, go, "The e-mail address is not valid", e, "lou@", p, "secret1");
		// A password of 17 characters is one over the 16 allowed.
		expect(register, go, "The password must have 6 to 16 characters", e, "lou@example.com", p, "12345678901234567");
		expect(register, go, "This e-mail is already registered", e, "kim@example.com", p, "secret1");
		WatchPlatform.stop();
		try {
			expect(register, go, "Could not connect to the server", e, "lou@example.com", p, "secret1");
		} finally {
			WatchPlatform.start();
		}
		assertFalse(register.isFinishing());
		// None of the refused attempts created the user on the platform.
		assertNull(WatchPlatform.user("lou@example.com"));
	}

	@Test
	public void forgottenPasswordChecksRefusalAndNetworkFailure() throws Exception {
		ForgetPwdActivity forgot = AppDriver.start(ForgetPwdActivity.class, new Intent());
		int e = R.id.forget_psw_email, go = R.id.langr_submit;
		expect(forgot, go, "Please enter your e-mail address", e, "");
		// An address with no dot after the @ is refused locally before any request is made.
		expect(forgot, go, "The e-mail address is not valid", e, "max@example");
		expect(forgot, go, "No user with this e-mail", e, "max@example.com");
		WatchPlatform.stop();
		try {
			// A network failure on this screen gives a different message from the one used on the
			// login and register screens.
			expect(forgot, go, "Request failed, please try again", e, "max@example.com");
		} finally {
			WatchPlatform.start();
		}
		assertFalse(forgot.isFinishing());
		// No refused or failed attempt left a reset message in the outbox.
		assertTrue(WatchPlatform.outbox().isEmpty());
	}
}
