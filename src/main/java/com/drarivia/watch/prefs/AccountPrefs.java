package com.drarivia.watch.prefs;

import android.content.Context;

/**
 * The logged-in user's values, written at login into "track_helper_file"
 * and blanked at logout. Readers never return null.
 */
public class AccountPrefs {
	public static final String FILE = "track_helper_file";

	public static String getPref(Context context, String key) {
		// A missing key gives "", so callers must test for empty, not null.
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void put(Context context, String key, String value) {
		// apply() updates the in-memory values at once and writes the file in the background.
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}

	public static String getUserId(Context context) {
		return getPref(context, "userId");
	}

	/** The session key sent as "session" with the HTTP calls. */
	public static String getKey(Context context) {
		return getPref(context, "sessionId");
	}

	public static String getAvatarUrl(Context context) {
		return getPref(context, "avatar");
	}
}
