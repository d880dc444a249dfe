/*
 * Callback taking a message and its endpoint, returning an int status.
 */
package com.drarivia.watch.pushclient;

import com.drarivia.watch.transport.endpoint.MEndPoint;

/**
 * message handler
 *
 */
public interface MHandler {
	int handleMessage(MEndPoint ep, Object msg);
}
