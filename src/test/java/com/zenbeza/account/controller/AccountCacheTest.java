package com.zenbeza.account.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.LoginUserGson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountCacheTest {

	@Test
	public void loginSurvivesRestartWithItsSessionUntilLogout() throws InterruptedException {
		// the application's InitThread restores the login in the background: let it finish first
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getClass().getSimpleName().equals("InitThread")) {
				thread.join();
			}
		}
		Context context = RuntimeEnvironment.getApplication();
		AccountContextHolder.setAppContext(context);
		LoginAccountInfo.load();
		assertFalse(LoginAccountInfo.isLoggedIn());

		LoginUserGson user = new Gson().fromJson(
				"{\"userId\":\"1001\",\"sessionId\":\"s-42\",\"sex\":\"1\",\"head_pic\":\"a.png\"}",
				LoginUserGson.class);
		AccountCache.saveLoginAccount(context, user);
		LoginAccountInfo.reset();

		LoginAccountInfo.load();
		assertTrue(LoginAccountInfo.isLoggedIn());
		assertEquals("1001", LoginAccountInfo.getAccount());
		assertEquals("s-42", LoginAccountInfo.getExtra());
		assertEquals("a.png", LoginAccountInfo.getHeadPic());

		AccountCache.clearLoginAccount(context);
		LoginAccountInfo.load();
		assertFalse(LoginAccountInfo.isLoggedIn());
		assertEquals("", LoginAccountInfo.getExtra());
	}
}
