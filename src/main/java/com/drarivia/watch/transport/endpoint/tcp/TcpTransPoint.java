/*
 * Adapts the MINA client thread to MTransPoint under the type name "tcp". A static field holds one
 * client thread, so all instances share it. initital creates that thread if needed and starts it;
 * deinitial stops it and clears the field so the next initital builds a fresh thread.
 */
package com.drarivia.watch.transport.endpoint.tcp;

import android.content.Context;

import com.drarivia.watch.transport.MCache;
import com.drarivia.watch.transport.MMessage;
import com.drarivia.watch.transport.endpoint.MEndPoint;
import com.drarivia.watch.transport.endpoint.MTransPoint;

import java.net.InetSocketAddress;

public class TcpTransPoint implements MTransPoint {
	private Context mContext;
	private MCache mCache;
	private InetSocketAddress mAddress;
	private static MinaTcpClientThread mTcpThread;
	public TcpTransPoint(Context context, MCache cache, InetSocketAddress addr){
		mContext = context;
		mCache = cache;
		mAddress = addr;
	}
	@Override
	public void deinitial() {
		mTcpThread.stopWork();
		mTcpThread = null;
	}

	@Override
	public String getTypeName() {
		return "tcp";
	}

	@Override
	public void initital() {
		if(mTcpThread == null){
			mTcpThread = new MinaTcpClientThread(mContext, mAddress, new LoginRequest(mContext), mCache);
		}
		mTcpThread.startWork();
	}

	@Override
	public boolean isEnable() {
		// Enabled only while the thread is running and its state is ESTABLISH.
		return mTcpThread != null && mTcpThread.isAlive() && mTcpThread.isEstablished();
	}

	@Override
	public int sendMessage(MMessage message) {
		if(message == null){
			return -2;
		}
		// A return of 0 means queued, not delivered; the server's ack later reaches
		// MProxy.onMessageSent.
		mTcpThread.sendMessage(new MinaMessage(message.getMsgId(), message.getTransmittable()));
		return 0;
	}

	@Override
	/**
	 * TCP message needn't to generate a new endpoint.
	 */
	public MEndPoint genEndPoint(String writeInfo) {
		return null;
	}

	@Override
	public boolean isValidEndPoint(MEndPoint endpoint) {
		return true;
	}

	@Override
	public void establishTrigger() {
		if(mTcpThread == null){
			initital();
		}
		else{
			mTcpThread.keepEstablish();
		}
	}

}
