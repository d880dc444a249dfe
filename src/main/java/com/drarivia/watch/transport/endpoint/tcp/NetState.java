/*
 * Lifecycle states the TCP client moves through, changed under its state lock.
 */
package com.drarivia.watch.transport.endpoint.tcp;

public enum NetState {
	BROKEN, CONNECTING, CONNECTED, LOGINING, ESTABLISH, LOGOUTING, CLOSING, CHAOS
}
