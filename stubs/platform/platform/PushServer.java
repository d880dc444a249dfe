/*
 * Stand-in for the watch platform's TCP push server (port 8322): text lines of JSON. It answers the
 * app's login (closing the connection when its sessionId is not the user's), logout and keep-alive
 * ping, acknowledges the app's messages that carry a msgId, takes the app's acks, and pushes what
 * WatchPlatform hands it to the connections of the user it names.
 */
package platform;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class PushServer {

	static final List<String> lines = Collections.synchronizedList(new ArrayList<String>());
	private static final List<Connection> connections = new CopyOnWriteArrayList<>();
	private static final AtomicInteger msgIds = new AtomicInteger(5000);
	private static ServerSocket server;

	private PushServer() {
	}

	static void start(int port) throws IOException {
		final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		server = socket;
		Thread accept = new Thread(() -> {
			while (!socket.isClosed()) {
				try {
					new Connection(socket.accept()).start();
				} catch (IOException e) {
					return;
				}
			}
		}, "watch-platform-tcp");
		accept.setDaemon(true);
		accept.start();
	}

	static void stop() {
		try {
			if (server != null) {
				server.close();
			}
		} catch (IOException e) {
			// already closed
		}
		server = null;
		for (Connection c : connections) {
			c.close();
		}
	}

	/** Closes every connection, as a lost network would. */
	static void dropAll() {
		for (Connection c : connections) {
			c.close();
		}
	}

	/** Sends a keep-alive ping on every connection. */
	static void pingAll() {
		for (Connection c : connections) {
			c.write("{\"type\":\"ping\"}");
		}
	}

	/** Sends a message, with a new msgId, to every connection logged in as userId. */
	static void push(String userId, JsonObject message) {
		for (Connection c : connections) {
			if (userId.equals(c.userId)) {
				c.send(message);
			}
		}
	}

	private static final class Connection extends Thread {
		private final Socket socket;
		private volatile String userId;

		Connection(Socket socket) {
			super("watch-platform-tcp-connection");
			setDaemon(true);
			this.socket = socket;
		}

		@Override
		public void run() {
			connections.add(this);
			try {
				socket.setTcpNoDelay(true);
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
				for (String line; (line = in.readLine()) != null; ) {
					lines.add(line);
					received(line);
				}
			} catch (IOException e) {
				// the app closed the connection
			} finally {
				close();
			}
		}

		private void received(String line) {
			JsonObject m;
			try {
				m = JsonParser.parseString(line).getAsJsonObject();
			} catch (RuntimeException e) {
				return;
			}
			String type = m.has("type") ? m.get("type").getAsString() : "";
			switch (type) {
			case "login": {
				String id = m.has("userId") ? m.get("userId").getAsString() : null;
				List<JsonObject> statuses = WatchPlatform.tcpLogin(id, m.has("sessionId") ? m.get("sessionId").getAsString() : null);
				userId = statuses == null ? null : id;
				write("{\"type\":\"login-response\",\"error\":\"" + (statuses == null ? "27" : "0") + "\"}");
				if (statuses == null) {
					close();
					break;
				}
				for (JsonObject status : statuses) {
					send(status);
				}
				break;
			}
			case "logout":
				userId = null;
				write("{\"type\":\"logout\",\"error\":\"0\"}");
				break;
			case "ping":
				write("{\"type\":\"pong\"}");
				break;
			case "pong":
			case "ack":
				break;
			default:
				if (m.has("msgId")) {
					write("{\"type\":\"ack\",\"msgId\":\"" + m.get("msgId").getAsString() + "\"}");
				}
			}
		}

		void send(JsonObject message) {
			JsonObject m = message.deepCopy();
			m.addProperty("msgId", String.valueOf(msgIds.incrementAndGet()));
			write(m.toString());
		}

		/** One line per write, so that the app's keep-alive filter sees a pong on its own. */
		private synchronized void write(String line) {
			try {
				OutputStream out = socket.getOutputStream();
				out.write((line + "\r\n").getBytes(StandardCharsets.UTF_8));
				out.flush();
			} catch (IOException e) {
				close();
			}
		}

		void close() {
			connections.remove(this);
			try {
				socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
	}
}
