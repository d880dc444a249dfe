/*
 * Passes every message straight to the base Handler. The switch has no cases, so no message code
 * triggers any work on the step screen.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;

final class StepActivityHandler extends Handler
{
	final StepActivity activity;

	StepActivityHandler(StepActivity stepActivity)
	{
		this.activity = stepActivity;
	}

	@Override
	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
		}
		super.handleMessage(message);
	}
}
