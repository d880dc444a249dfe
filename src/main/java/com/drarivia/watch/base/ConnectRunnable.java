/*
 * Runnable that, when run, asks the application's bleManager to connect to the Bluetooth address
 * given at construction.
 */
package com.drarivia.watch.base;

/**
 * 连接绑定
 */
final class ConnectRunnable implements Runnable {
	
	@Override
	public final void run() {
		application.bleManager.connect(application, this.address);
	}
	
	final BaseApplication application;
	private final String address;
	ConnectRunnable(BaseApplication application, String address) {
		this.application = application;
		this.address = address;
	}
}
