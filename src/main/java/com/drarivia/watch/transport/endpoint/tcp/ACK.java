/*
 * Acknowledgement that Gson serializes as type "ack" plus msgId, skipping the transient owner.
 */
package com.drarivia.watch.transport.endpoint.tcp;

class ACK {

	final transient MinaTcpClientThread owner;
	String type;
	String msgId;
	
	
	public ACK(MinaTcpClientThread owner, String msgId) {
		super();
		this.owner = owner;
		this.type = MinaTcpClientThread.ACK_TAG;
		this.msgId = msgId;
	}
	
	
	
	
}
