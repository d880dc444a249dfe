/*
 * One shared instance; init takes the app context and does nothing with it.
 */
package com.zenbeza.tracer;

import android.content.Context;

public final class TracerConfig {
	private static final TracerConfig INSTANCE = new TracerConfig();

	public static TracerConfig getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
	}
}
