package com.drarivia.watch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.drarivia.watch.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import platform.WatchPlatform;

/** Drives the app's screens for the tests as a user would: start, type, click, wait for the servers. */
public final class AppDriver {

	private static int pictures;

	private AppDriver() {
	}

	/** Lets the application's InitThread (environment and login restore) finish. */
	public static void awaitInit() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("InitThread")) {
				thread.join();
			}
		}
	}

	/** Starts an activity as the system would and shows it. */
	public static <T extends Activity> T start(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		ShadowLooper.idleMainLooper();
		return activity;
	}

	/** Starts the activity that the given one started last, as the system would. */
	@SuppressWarnings("unchecked")
	public static Activity next(Activity from) {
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
		shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		ShadowLooper.idleMainLooper();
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
			if (service == null || service.get().getApplication() != app || shadowOf(service.get()).isStoppedBySelf()) {
				service = Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create();
				services.put(name, service);
			}
			service.withIntent(intent).startCommand(0, 1);
			ShadowLooper.idleMainLooper();
		}
	}

	/** Runs the main looper until the condition holds (replies of the stand-ins arrive on other threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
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
		return next(login);
	}

	/** Prints the screen's name and saves its picture under target/screens/. */
	public static void picture(Activity activity, String name) {
		View root = activity.getWindow().getDecorView();
		System.out.println("screen: " + name);
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++pictures, name)))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
