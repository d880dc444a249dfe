/*
 * Reads this app's version code from the PackageManager, returning 0 after logging if the lookup
 * throws any exception.
 */
package com.zenbeza.adapter;

import android.content.Context;

import com.zenbeza.tracer.Tracer;

public final class AppInfo {

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			Tracer.logException(e);
			return 0;
		}
	}
}
