/*
 * Contract for a transport that checks and builds endpoints, sends messages with an int result,
 * and can be set up or torn down.
 */
package com.drarivia.watch.transport.endpoint;

import com.drarivia.watch.transport.MMessage;

public interface MTransPoint {
	String getTypeName();
	boolean isEnable();
	int sendMessage(MMessage message);
	
	boolean isValidEndPoint(MEndPoint obj);
	MEndPoint genEndPoint(String strAddress);
	
	void initital();
	void deinitial();
	void establishTrigger();
}
