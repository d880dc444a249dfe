/*
 * Static start-up and teardown steps for the app: initialEnvironment wires a Context into the
 * tracer, adapter, account and HTTP-strategy managers, initialLoginUser restores the saved login
 * account, and the owner pair loads or clears the account cache. A static flag lets the owner
 * steps run only once per session, so initialForOwner must be paired with deInitialForOwner before
 * it will reload again. Each int-returning method returns 0.
 */
package com.drarivia.watch.global;

import android.content.Context;

import com.zenbeza.account.controller.AccountCache;
import com.zenbeza.account.controller.AccountContextHolder;
import com.zenbeza.account.controller.AccountDbManager;
import com.zenbeza.adapter.AdapterManager;
import com.zenbeza.network.strategy.http.HttpStrategyManager;
import com.zenbeza.tracer.OnMaxLogFrame;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.tracer.TracerConfig;

public class InitialWatcher {
	/**
	 * True between a completed initialForOwner and the next deInitialForOwner; repeated calls in
	 * either state do nothing.
	 */
	private static boolean hasInitForOwner = false;
	private static final boolean PUBLISH = true;
	public static int initialEnvironment(Context context){

		Tracer.init(context, new OnMaxLogFrame());
		TracerConfig.getInstance().init(context);
	    AdapterManager.init(context);
		AccountContextHolder.setAppContext(context);
		AccountDbManager.setAppContext(context);
		HttpStrategyManager.getInstance()
		 .init(context);
		Tracer.log("InitialWatcher", "initialEnvironment done ");
		return 0;
	}
	
	public static void initMapAsync(final Context context) {
	}

	public static void initialMap(Context context) {
		Tracer.log("InitialWatcher", "initial map start ... ");
		Tracer.log("InitialWatcher", "initial map started");
	}

	public static int initialLoginUser(Context context) {
		AccountCache.restoreLoginAccount(context);
		return 0;
	}

	public static int initialForOwner(Context context, String uid) {
		if (!hasInitForOwner) {
			initialAccountService(context, uid);
			hasInitForOwner = true;
		}
		return 0;
	}

	public static int deInitialForOwner(Context context) {
		if (hasInitForOwner) {
			deInitialAccountService(context);
			hasInitForOwner = false;
		}
		return 0;
	}

	/**
	 * The uid argument is not used; the whole account cache is reloaded.
	 */
	public static int initialAccountService(Context context, String uid) {
		AccountCache.reload();
		return 0;
	}

	public static int deInitialAccountService(Context context) {
		AccountCache.clearAll();
		return 0;
	}
}
