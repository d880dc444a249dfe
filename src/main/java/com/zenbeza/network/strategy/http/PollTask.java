/*
 * Runnable that repeats a PollRequest on PollManager's handler. Each run sends the request, counts
 * it down and reposts itself after the request's delay. This continues until the task is stopped,
 * the count runs out, or the request fails a check.
 */
package com.zenbeza.network.strategy.http;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PollTask implements Runnable{
	private AtomicBoolean running = new AtomicBoolean(true);
	
	private PollRequest request;
	
	/**
	 * Removing queued callbacks first keeps at most one pending run of this task on the handler.
	 */
	public final void runImmediately(){
		PollManager.handler.removeCallbacks(PollTask.this);
		PollManager.handler.postAtFrontOfQueue(PollTask.this);
	}
	
	public final void scheduleDelayed(){
		PollManager.handler.removeCallbacks(PollTask.this);
		PollManager.handler.postDelayed(PollTask.this, 20000);
	}
	
	/**
	 * Only sets the flag. A run that is already queued still executes, but it does nothing and
	 * does not repost.
	 */
	public final void stop(){
		running.set(false);
	}
	
	/**
	 * For example, a delay of 1500 with remaining 3 sends three times, 1500 ms apart. A delay
	 * below PollManager.maxCount never sends.
	 */
	public final void run(){
		if (running.get() && 
		    request != null && 
		    request.getUrl() != null &&
		    request.getDelay() >= PollManager.maxCount &&
		    request.getRemaining() > 0) {
			this.request.send();
			this.request.decrement();
			PollManager.handler.postDelayed(PollTask.this, request.getDelay());
		}
	}
}
