/*
 * Runnable that shows the stored message as a long toast in the given activity; MainActivity posts
 * it to the main looper.
 */
package com.drarivia.watch.base;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	
	@Override
	public final void run() {
		Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
	}
	
	final MainActivity activity;
	private final String message;
	ToastRunnable(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}
}
