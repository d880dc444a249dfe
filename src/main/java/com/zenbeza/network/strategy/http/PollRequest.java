/*
 * One polled request, pairing a session with a delay and a count of remaining sends. Each send
 * goes out as a GET through a client kept across calls.
 */
package com.zenbeza.network.strategy.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

public final class PollRequest{
	private int delay;
	
	private BaseSession session;
	
	private AsyncHttpClient client;
	
	private Context context;
	
	private int remaining;
	
	public final String getUrl(){
		return session.getUrl();
	}
	
	/**
	 * Returns the int count widened to long.
	 */
	public final long getRemaining(){
		return remaining;
	}
	
	public final int getDelay(){
		return delay;
	}
	
	/**
	 * PollTask calls this after each send; once remaining reaches zero the task stops reposting
	 * itself.
	 */
	public final void decrement(){
		remaining--;
	}
	
	/**
	 * Skips the send when the session gives no URL or no params. The first send creates the
	 * client. Later sends first cancel this context's pending requests on it, with interruption
	 * allowed, so only the newest poll stays in flight.
	 */
	public final void send(){
		String url = session.getUrl();
		RequestParams params = session.getRequestParams();
		
		if (url != null && params != null){	
			if (client == null)
				client = new AsyncHttpClient();
			else
				if (client != null)
					client.cancelRequests(context, true);
			
			client.get(context, 
					url, 
					params, 
					session.getResponseHandler());
		}
	}
}
