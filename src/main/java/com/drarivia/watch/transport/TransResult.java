/*
 * Integer result codes: zero is the normal result and each failure kind has its own negative
 * value.
 */
package com.drarivia.watch.transport;

public class TransResult {	
	public static final int ERR_NORMAL = 0x00;
	public static final int ERR_INVALID_TRANSTYPE = -1;
	public static final int ERR_MESSAGE_EMPTY = -2;
	public static final int ERR_INVALID_ENDPOINT = -3;
	public static final int ERR_EMPTY_MSG = -4;
	public static final int ERR_UNSUPPORT_FORMAT = -5;
}
