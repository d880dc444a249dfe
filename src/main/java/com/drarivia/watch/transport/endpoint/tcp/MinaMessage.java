/*
 * Pairs a payload with its optional message id for the send queue.
 */
package com.drarivia.watch.transport.endpoint.tcp;

class MinaMessage {
	String msg_id;
	Object message;
	
	public MinaMessage(String msg_id, Object msg) {
		super();
		this.msg_id = msg_id;
		this.message = msg;
	}
	
}
