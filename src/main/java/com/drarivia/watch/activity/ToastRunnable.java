/*
 * Shows a short toast with the given message, using the login activity as the context. As a
 * Runnable it can be posted to run on the UI thread.
 */
package com.drarivia.watch.activity;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final LoginActivity activity;

    private final String message;

    ToastRunnable(LoginActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public final void run() {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
