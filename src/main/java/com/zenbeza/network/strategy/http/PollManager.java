/*
 * Static holder for polling state: the handler PollTask posts to, its thread, the task list, and
 * the delay threshold.
 */
package com.zenbeza.network.strategy.http;

import android.os.HandlerThread;

import java.util.Vector;

public final class PollManager{
	private static String threadName = "pollmgr";
	
	/**
	 * PollTask sends only when a request's delay is at least this value, which postDelayed takes
	 * as milliseconds.
	 */
	static int maxCount = 1000;
	
	/**
	 * Must be set before any PollTask schedules or runs, because PollTask uses it directly.
	 */
	static PollHandler handler = null;
	
	private static HandlerThread thread = null;
	
	private static Vector<PollTask> pollers = null;
}
