/*
 * Sends the app's log calls to android.util.Log: the logging methods pick a priority and hand tag,
 * message and optional throwable to print, which writes one entry and swallows any Throwable, so
 * logging cannot throw. init and shutdown do nothing, and logToFile writes like log(enabled, ...).
 */
package com.zenbeza.tracer;

import android.content.Context;
import android.util.Log;

/** The app's log: every call goes to android.util.Log and none throws. */
public final class Tracer {
	private static final String TAG = "Tracer";

	public static void init(Context context, OnMaxLogFrame onMaxLogFrame) {
	}

	public static void shutdown() {
	}

	public static void log(String tag, String msg) {
		print(Log.INFO, tag, msg, null);
	}

	public static void log(boolean enabled, String tag, String msg) {
		if (enabled)
			print(Log.DEBUG, tag, msg, null);
	}

	/**
	 * Maps 'v', 'd', 'w' and 'e' to their priorities; any other char, such as 'i' or 'x', logs at
	 * INFO.
	 */
	public static void log(char level, String tag, String msg) {
		int priority;
		switch (level) {
		case 'v': priority = Log.VERBOSE; break;
		case 'd': priority = Log.DEBUG; break;
		case 'w': priority = Log.WARN; break;
		case 'e': priority = Log.ERROR; break;
		default: priority = Log.INFO;
		}
		print(priority, tag, msg, null);
	}

	public static void logToFile(boolean enabled, String tag, String msg) {
		log(enabled, tag, msg);
	}

	public static void logException(Throwable e) {
		print(Log.ERROR, TAG, null, e);
	}

	public static void logException(Throwable e, String msg) {
		print(Log.ERROR, TAG, msg, e);
	}

	public static void debug(String tag, String msg) {
		print(Log.DEBUG, tag, msg, null);
	}

	public static void warn(String tag, String msg) {
		print(Log.WARN, tag, msg, null);
	}

	public static void error(String tag, String msg) {
		print(Log.ERROR, tag, msg, null);
	}

	private static void print(int priority, String tag, String msg, Throwable e) {
		try {
			// A null message becomes empty and a null tag becomes Tracer; a throwable's stack
			// trace follows on a new line.
			String text = msg == null ? "" : msg;
			if (e != null)
				text = text + '\n' + Log.getStackTraceString(e);
			Log.println(priority, tag == null ? TAG : tag, text);
		} catch (Throwable ignored) {
		}
	}
}
