package com.drarivia.watch.transport;

import static org.junit.Assert.assertEquals;

import com.drarivia.watch.pushclient.MHandler;
import com.drarivia.watch.pushclient.NewMessageReceiver;
import com.drarivia.watch.pushclient.pojo.ACK;
import com.drarivia.watch.pushclient.pojo.EndPointStatus;
import com.drarivia.watch.transport.endpoint.MEndPoint;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MProxyBroadcastTest {
	private final List<Object> events = new ArrayList<Object>();
	private final MHandler handler = new MHandler() {
		@Override
		public int handleMessage(MEndPoint ep, Object msg) {
			events.add(msg);
			return 0;
		}
	};

	@After
	public void tearDown() {
		NewMessageReceiver.removeHandler(handler, ACK.class);
		NewMessageReceiver.removeHandler(handler, EndPointStatus.class);
		MProxy.s_context = null;
	}

	@Test
	public void ackAndStatusReachTheReceiverSubscribers() {
		NewMessageReceiver.addHandler(handler, ACK.class, 0);
		NewMessageReceiver.addHandler(handler, EndPointStatus.class, 0);
		MProxy.s_context = RuntimeEnvironment.getApplication();

		MProxy.broadcastStatus(MMessageUtil.TRANS_TCP, MProxy.STAT_ESTABLISH);
		ShadowLooper.idleMainLooper();
		MProxy.broadcastACK("42", MMessageUtil.TRANS_SMS, "10000000002", "SR,1");
		ShadowLooper.idleMainLooper();

		assertEquals(2, events.size());
		EndPointStatus status = (EndPointStatus) events.get(0);
		assertEquals("tcp", status.mTransName);
		assertEquals(MProxy.STAT_ESTABLISH, status.mStatus);
		assertEquals("42", ((ACK) events.get(1)).mMsgId);
	}
}
