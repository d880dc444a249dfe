/*
 * Stops the app's alarm sound, then closes the alarm fence dialog activity.
 */
package com.drarivia.watch.activity;

final class AlarmFenceFinishRunnable implements Runnable {
    final AlarmFenceDialogActivity activity;

    AlarmFenceFinishRunnable(AlarmFenceDialogActivity alarmFenceDialogActivity) {
        this.activity = alarmFenceDialogActivity;
    }

    @Override
    public void run() {
        // The sound is stopped before finish() is called.
        activity.app.stopSound();
        activity.finish();
    }

}
