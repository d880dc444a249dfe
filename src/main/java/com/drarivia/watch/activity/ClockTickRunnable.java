/*
 * Each run posts message code 2 to the clock activity's handler, which makes it a repeating
 * refresh tick.
 */
package com.drarivia.watch.activity;

public final class ClockTickRunnable implements Runnable
{
	final ClockActivity activity;

	public ClockTickRunnable(ClockActivity clockActivity)
	{
		this.activity = clockActivity;
	}

	@Override
	public final void run()
	{
		// The message is sent before autoRefresh is checked, so a run that stops the repeat still
		// refreshes once.
		this.activity.handler.sendEmptyMessage(2);
		// re-schedules itself once a minute while enabled
		if (this.activity.autoRefresh)
			this.activity.handler.postDelayed(this, 60000L);
	}
}
