/*
 * Callback that reports a result as two separate calls: an integer status and a text message.
 */
package com.zenbeza.network.strategy.callback;

public interface ResultListener {
	public void onStatus(int status);
	public void onMessage(String message);
}
