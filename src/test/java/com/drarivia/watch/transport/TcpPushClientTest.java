package com.drarivia.watch.transport;

import static org.junit.Assert.assertTrue;

import com.zenbeza.account.share.LoginAccountInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.WatchPlatform;

/** The push client logs in at the platform stand-in with the user's id and session. */
@RunWith(RobolectricTestRunner.class)
public class TcpPushClientTest {

	@After
	public void tearDown() {
		MProxy.deinitial();
		LoginAccountInfo.reset();
	}

	@Test
	public void logsInWithTheUsersSession() throws Exception {
		WatchPlatform.start();
		String userId = WatchPlatform.register("tcp@example.com", "e10adc3949ba59abbe56e057f20f883e");
		String session = WatchPlatform.login("tcp@example.com", "e10adc3949ba59abbe56e057f20f883e");
		LoginAccountInfo.setUserId(Long.parseLong(userId));
		LoginAccountInfo.setSessionId(session);
		MProxy.initial(RuntimeEnvironment.getApplication());

		boolean loggedIn = false;
		for (int i = 0; i < 100 && !loggedIn; i++) {
			Thread.sleep(100);
			for (String line : WatchPlatform.tcpLines()) {
				JSONObject json = new JSONObject(line);
				loggedIn |= "login".equals(json.optString("type")) && userId.equals(json.optString("userId"))
						&& session.equals(json.optString("sessionId"));
			}
		}
		assertTrue(loggedIn);
	}
}
