package com.drarivia.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.drarivia.watch.activity.LoginActivity;
import com.drarivia.watch.activity.MainWatchActivity;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.transport.endpoint.tcp.MinaTcpClientThread;
import com.soundcloud.android.crop.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import platform.WatchPlatform;

/** Drives the app's screens for the tests as a user would: start, type, click, wait for the servers. */
public final class AppDriver {

	/**
	 * pictures numbers the saved screens across the run; watches keeps watch IDs made in the same
	 * millisecond apart.
	 */
	private static int pictures;
	private static int watches;

	private AppDriver() {
	}

	/** Lets the application's InitThread (environment and login restore) finish. */
	public static void awaitInit() throws InterruptedException {
		// Matches by the class's simple name: if the thread's class is renamed, this returns at
		// once without waiting.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("InitThread")) {
				thread.join();
			}
		}
	}

	/** Starts an activity as the system would and shows it. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		// setup() runs create, start, post-create, resume and visible; idling then runs what those
		// posted to the main thread.
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from) {
		// Fails the test when nothing was started; the intent is taken off the recorded list, so
		// it is returned only once.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		try {
			return start((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Hands the result of a finished screen back to the screen that started it for a result, as the system would. */
	public static void result(Activity to, Activity finished) {
		// The finished screen's own intent is handed back as the request, together with its result
		// code and data.
		shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		ShadowLooper.idleMainLooper();
	}

	/** Starts the crop screen the given one started and taps Done once its picture shows, as a user would; it saves and finishes. */
	public static Activity cropped(Activity from) throws Exception {
		Activity crop = next(from);
		assertEquals(CropImageActivity.class, crop.getClass());
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()); // its "please wait" while it loads
		click(crop, com.soundcloud.android.crop.R.id.btn_done);
		waitFor(crop::isFinishing);
		return crop;
	}

	private static final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services =
			new java.util.HashMap<>();

	/**
	 * Runs the start commands that the app sent to its services (start, stop and send intents) in order, as the
	 * system would: one instance per service, created on first use and again after it stopped itself.
	 */
	@SuppressWarnings("unchecked")
	public static void runServices() throws ClassNotFoundException {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
			String name = intent.getComponent().getClassName();
			org.robolectric.android.controller.ServiceController<?> service = services.get(name);
			// A new instance is built when there is none, when it belongs to an earlier test's
			// application, or when it stopped itself.
			if (service == null || service.get().getApplication() != app || shadowOf(service.get()).isStoppedBySelf()) {
				service = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create();
				services.put(name, service);
			}
			// Every command is delivered with flags 0 and start ID 1.
			service.withIntent(intent).startCommand(0, 1);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs the main looper until the condition holds (replies of the stand-ins arrive on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// 600 rounds with a 50 ms sleep: gives up after about 30 seconds plus the looper time.
		for (int i = 0; i < 600; i++) {
			ShadowLooper.idleMainLooper();
			if (condition.call()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("timed out waiting");
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** The text a text view of the screen shows. */
	public static String text(Activity activity, int id) {
		return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		assertNotNull("no view to click", view);
		view.performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Registers an account at the platform stand-in and logs it in on the login screen; returns home. */
	public static Activity signIn(String email, String password) throws Exception {
		WatchPlatform.start();
		awaitInit();
		// The platform gets the MD5 hex of the password, while the login screen is given the plain
		// password.
		WatchPlatform.register(email, com.zenbeza.util.Md5Util.md5Hex(password));
		final LoginActivity login = start(LoginActivity.class, new Intent());
		type(login, R.id.accout_input, email);
		type(login, R.id.password_input, password);
		click(login, R.id.login_button);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return login.isFinishing();
			}
		});
		// The login screen finishes and starts home; next starts that screen.
		return next(login);
	}

	/**
	 * Binds a watch to the account at the platform (registering the account if it is new): tracker.bind at its
	 * router, as the app's bind screen sends it.
	 */
	public static void bindWatch(String email, String password, String eqId, String title, String phone) throws Exception {
		WatchPlatform.start();
		WatchPlatform.register(email, com.zenbeza.util.Md5Util.md5Hex(password));
		String session = WatchPlatform.login(email, com.zenbeza.util.Md5Util.md5Hex(password));
		// Values go into the query unencoded, so IDs, titles and phones must be URL-safe.
		try (InputStream in = new URL("http://127.0.0.1/router/rest?method=tracker.bind&eqid=" + eqId + "&title=" + title
				+ "&eqphone=" + phone + "&session=" + session).openStream()) {
			in.readAllBytes();
		}
	}

	/** The watch reports its status to the platform; waits until it has reached the app as an eq_stat push. */
	public static void status(String eqId, boolean online, int battery) throws Exception {
		WatchPlatform.reportStatus(eqId, online, battery);
		BaseApplication app = (BaseApplication) org.robolectric.RuntimeEnvironment.getApplication();
		// Waits for both the online state and the battery to match the report, the battery as its
		// decimal text.
		waitFor(() -> app.deviceStatusMap.containsKey(eqId) && app.deviceStatusMap.get(eqId).getOl().equals(online ? "on" : "off")
				&& app.deviceStatusMap.get(eqId).getEqp().equals(String.valueOf(battery)));
		ShadowLooper.idleMainLooper();
	}

	/**
	 * Signs a new user in (password 123456) with new watches of these names bound and online at 80 %, the push
	 * channel running; returns a new home showing the first watch.
	 */
	public static MainWatchActivity watchHome(String email, String... names) throws Exception {
		signIn(email, "123456");
		String[] eqIds = new String[names.length];
		for (int i = 0; i < names.length; i++) {
			// "8613", the milliseconds modulo 100000000, then the counter: at 1234567890123 ms
			// with counter 3 this is "8613678901233". The remainder is not zero-padded.
			eqIds[i] = "8613" + System.currentTimeMillis() % 100000000L + ++watches;
			bindWatch(email, "123456", eqIds[i], names[i], "13800138000");
		}
		// Must come before the status reports, which reach the app only over the push channel the
		// services run.
		runServices();
		for (String eqId : eqIds) {
			status(eqId, true, 80);
		}
		MainWatchActivity home = start(MainWatchActivity.class, new Intent());
		BaseApplication app = (BaseApplication) home.getApplication();
		// Waits until home has loaded every bound watch and picked a current one.
		waitFor(() -> app.currentDevice != null && app.deviceList != null && app.deviceList.size() == names.length);
		return home;
	}

	/** Hands a push line to NewMessageReceiver as the TCP client (MinaTcpClientThread) does. */
	public static void push(String line) {
		android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
		// setPackage keeps the broadcast inside this app; the receiver reads the line under
		// MSG_TAG.
		app.sendBroadcast(new Intent(MinaTcpClientThread.TCP_PROVIDER).setPackage(app.getPackageName())
				.putExtra(MinaTcpClientThread.MSG_TAG, line));
		ShadowLooper.idleMainLooper();
	}

	/** Writes a picture of one colour, as a camera or gallery would hold it. */
	public static File photo(File file, int width, int height, int colour) throws IOException {
		Bitmap photo = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		photo.eraseColor(colour);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** Prints the screen's name and saves its picture under target/screens/. */
	public static void picture(Activity activity, String name) {
		View root = activity.getWindow().getDecorView();
		System.out.println("screen: " + name);
		// A view that was never laid out has size 0; using at least 1x1 keeps createBitmap from
		// throwing.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// Names like "01-name.png" keep the order of capture; the same name twice gives two files.
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++pictures, name)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
