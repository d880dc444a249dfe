/*
 * Value object that NetworkReceiver posts on the EventBus, holding one connectivity code.
 */
package com.zenbeza.adapter;

public final class NetworkStateEvent {
	private int state; //-1 是没有连接，1是wifi ，2是移动流量
	
	public NetworkStateEvent(int stateCode) {
		state = stateCode;
	}
}
