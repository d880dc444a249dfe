/*
 * Thread that sets up the environment and then the logged-in user through InitialWatcher, in that
 * order, away from the thread that starts it.
 */
package com.drarivia.watch.base;

import com.drarivia.watch.global.InitialWatcher;

/**
 * 初始化线程
 */
final class InitThread extends Thread {
	
	@Override
	public final void run() {
		
		InitialWatcher.initialEnvironment(application);
		InitialWatcher.initialLoginUser(application);
	}
	
	final BaseApplication application;
	InitThread(BaseApplication application) {
		this.application = application;
	}
}
