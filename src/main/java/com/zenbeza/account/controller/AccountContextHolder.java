package com.zenbeza.account.controller;

import android.content.Context;

/** Holds the application context for the account classes. */
public final class AccountContextHolder {
	/**
	 * Null until setAppContext runs.
	 */
	private static Context appContext;

	public static void setAppContext(Context context) {
		// Holds the application context when there is one, else the given context.
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	public static Context getAppContext() {
		return appContext;
	}
}
