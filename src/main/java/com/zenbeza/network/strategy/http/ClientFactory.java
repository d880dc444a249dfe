package com.zenbeza.network.strategy.http;

import com.loopj.android.http.AsyncHttpClient;

import java.util.Vector;

/**
 * Hands out a fresh AsyncHttpClient on every createClient call, so no client is shared between
 * sends.
 */
public final class ClientFactory{
	private static Vector<AsyncHttpClient> clients;
	
	static{
		clients = new Vector<AsyncHttpClient>();
	}
	
	public final static AsyncHttpClient createClient(){
		return new AsyncHttpClient();
	}
}
