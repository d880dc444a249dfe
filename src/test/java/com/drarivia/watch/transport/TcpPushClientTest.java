package com.drarivia.watch.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.drarivia.watch.http.ServerUrl;
import com.zenbeza.account.share.LoginAccountInfo;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The push client against a local line server on the address the app is configured with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TcpPushClientTest {
	private final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
	private volatile IoSession client;
	private NioSocketAcceptor server;

	@After
	public void tearDown() {
		MProxy.deinitial();
		if (server != null) {
			server.dispose();
		}
		LoginAccountInfo.reset();
	}

	private JSONObject nextLine() throws Exception {
		String line = lines.poll(10, TimeUnit.SECONDS);
		assertNotNull("nothing received", line);
		return new JSONObject(line);
	}

	@Test
	public void logsInWithTheSessionAndAcksPushesAsJson() throws Exception {
		server = new NioSocketAcceptor();
		server.getFilterChain().addLast("codec",
				new ProtocolCodecFilter(new TextLineCodecFactory(Charset.forName("UTF-8"))));
		server.setHandler(new IoHandlerAdapter() {
			@Override
			public void messageReceived(IoSession session, Object message) {
				client = session;
				lines.add((String) message);
			}
		});
		server.setReuseAddress(true);
		server.bind(new InetSocketAddress(ServerUrl.tcpAddress, 8322));

		LoginAccountInfo.setUserId(1001);
		LoginAccountInfo.setSessionId("s-42");
		MProxy.initial(RuntimeEnvironment.getApplication());

		JSONObject login = nextLine();
		assertEquals("login", login.getString("type"));
		assertEquals("1001", login.getString("userId"));
		assertEquals("s-42", login.getString("sessionId"));

		client.write("{\"type\":\"login-response\",\"error\":\"0\"}");
		client.write("{\"type\":\"eq_stat\",\"msgId\":\"77\",\"id\":\"860001\",\"eqp\":\"25\"}");

		JSONObject ack = nextLine();
		assertEquals("ack", ack.getString("type"));
		assertEquals("77", ack.getString("msgId"));
	}
}
