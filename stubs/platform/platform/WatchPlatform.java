/*
 * Stand-in for the watch platform: the HTTP router (/router/rest), the track server (/gps/gps.php),
 * the upload server (/upload/file.do, pictures served back under /upload/files/), the update check
 * (/version/getLatest) on port 80, the feedback server (/api/comm/suggest) on port 8080, and,
 * through PushServer, the TCP push server on port 8322. It is not the real platform: no watch stands
 * behind it. It keeps in memory what the app sends; what a watch would report is entered through the
 * report and add calls below by a test or a try.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class WatchPlatform {

	private static HttpServer web;
	private static HttpServer webapi;

	private static int seq = 1000;
	/** userId -> user, kept under the keys of the login reply, plus "password" */
	private static final Map<String, JsonObject> users = new LinkedHashMap<>();
	private static final Map<String, String> sessions = new HashMap<>();
	private static final Map<String, String> uploadTokens = new HashMap<>();
	/** eqId -> bound watch, kept under the keys of the tracker.my list, plus "uid" */
	private static final Map<String, JsonObject> watches = new LinkedHashMap<>();
	private static final Map<String, JsonObject> fences = new LinkedHashMap<>();
	private static final Map<String, JsonArray> familyNumbers = new HashMap<>();
	private static final Map<String, JsonObject> clocks = new HashMap<>();
	/** eqId -> the watch's last eq_stat message */
	private static final Map<String, JsonObject> statuses = new HashMap<>();
	private static final Map<String, List<Point>> tracks = new HashMap<>();
	private static final Map<String, byte[]> files = new HashMap<>();
	private static final List<Map<String, String>> feedback = new ArrayList<>();
	private static final List<String> outbox = new ArrayList<>();

	private static final class Point {
		final long t;
		final double lat, lng;
		final boolean gps;

		Point(long t, double lat, double lng, boolean gps) {
			this.t = t;
			this.lat = lat;
			this.lng = lng;
			this.gps = gps;
		}
	}

	private WatchPlatform() {
	}

	/** Starts the servers once per class loader; later calls do nothing. */
	public static synchronized void start() {
		if (web != null) {
			return;
		}
		try {
			web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
			web.createContext("/router/rest", exchange -> answer(exchange, WatchPlatform::route));
			web.createContext("/gps/gps.php", exchange -> answer(exchange, WatchPlatform::track));
			web.createContext("/upload/file.do", WatchPlatform::upload);
			web.createContext("/upload/files/", WatchPlatform::file);
			web.createContext("/version/getLatest", exchange -> answer(exchange, WatchPlatform::latestVersion));
			web.createContext("/maps/api/geocode/json", new GoogleGeocoding());
			webapi = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8080), 0);
			webapi.createContext("/api/comm/suggest", exchange -> answer(exchange, WatchPlatform::suggest));
			for (HttpServer server : new HttpServer[] {web, webapi}) {
				server.setExecutor(Executors.newCachedThreadPool(r -> {
					Thread t = new Thread(r, "watch-platform-http");
					t.setDaemon(true);
					return t;
				}));
				server.start();
			}
			PushServer.start(8322);
		} catch (IOException e) {
			stop();
			throw new IllegalStateException("watch platform stand-in cannot listen", e);
		}
	}

	/** Stops the servers and forgets everything that was stored. */
	public static synchronized void stop() {
		if (web != null) {
			web.stop(0);
		}
		if (webapi != null) {
			webapi.stop(0);
		}
		web = null;
		webapi = null;
		PushServer.stop();
		reset();
	}

	/** Forgets everything that was stored; the servers keep running. */
	public static synchronized void reset() {
		for (Map<?, ?> m : new Map<?, ?>[] {users, sessions, uploadTokens, watches, fences, familyNumbers, clocks, statuses, tracks, files}) {
			m.clear();
		}
		feedback.clear();
		outbox.clear();
		GoogleGeocoding.places.clear();
		PushServer.lines.clear();
	}

	// ---- what a test or a try enters for the watch, and reads back ----

	/** Registers a user as user.registerbyemail does; password is what the app sends (md5 hex). Returns the userId, or null. */
	public static synchronized String register(String email, String password) {
		JsonObject r = registerByEmail(params("email", email, "password", password));
		return r.has("userId") ? r.get("userId").getAsString() : null;
	}

	/** Logs a user in as user.login does. Returns the sessionId, or null. */
	public static synchronized String login(String email, String password) {
		JsonObject r = login(params("username", email, "password", password));
		return r.has("sessionId") ? r.get("sessionId").getAsString() : null;
	}

	/** The watch reports whether it is online and its battery percent; pushed as eq_stat. */
	public static synchronized void reportStatus(String eqId, boolean online, int battery) {
		JsonObject m = message("eq_stat", eqId, "yyyyMMddHHmm");
		m.addProperty("eqp", String.valueOf(battery));
		m.addProperty("ol", online ? "on" : "off");
		statuses.put(eqId, m);
		push(eqId, m);
	}

	/** The watch reports its position now (a GPS or a cell fix); it becomes its last position and a track point. */
	public static synchronized void reportPosition(String eqId, double lat, double lng, boolean gps) {
		addTrackPoint(eqId, new Date(), lat, lng, gps);
	}

	/** The watch reports a position taken at the given time. */
	public static synchronized void addTrackPoint(String eqId, Date time, double lat, double lng, boolean gps) {
		List<Point> track = tracks.computeIfAbsent(eqId, k -> new ArrayList<>());
		track.add(new Point(time.getTime(), lat, lng, gps));
		track.sort((a, b) -> Long.compare(a.t, b.t));
	}

	/** The watch crossed one of its fences; pushed as fence-warn to the users bound to it. */
	public static synchronized void reportFenceCrossing(String eqId, boolean entered) {
		JsonObject w = watches.get(eqId);
		if (w == null) {
			return;
		}
		JsonObject m = new JsonObject();
		m.addProperty("type", "fence-warn");
		m.addProperty("eqId", eqId);
		m.addProperty("userId", w.get("uid").getAsString());
		m.addProperty("t", format("yyyyMMddHHmmss", new Date()));
		m.addProperty("warnType", entered ? "in" : "out");
		push(eqId, m);
	}

	/** The watch measured a heart rate; pushed as heart-rate. */
	public static synchronized void reportHeartRate(String eqId, int rate) {
		JsonObject m = message("heart-rate", eqId, "yyyyMMddHHmmss");
		m.addProperty("rate", String.valueOf(rate));
		push(eqId, m);
	}

	/** Names the place at a point: the geocoding stand-in answers this address for it, as a real map's would. */
	public static void namePlace(double lat, double lng, String address) {
		GoogleGeocoding.places.put(GoogleGeocoding.key(lat, lng), address);
	}

	/** The push server loses every connection (a network loss); the app has to connect again. */
	public static void dropTcp() {
		PushServer.dropAll();
	}

	/** The push server sends a keep-alive ping on every connection; the app answers pong. */
	public static void pingTcp() {
		PushServer.pingAll();
	}

	/** Every text line the app sent over TCP, oldest first. */
	public static List<String> tcpLines() {
		synchronized (PushServer.lines) {
			return new ArrayList<>(PushServer.lines);
		}
	}

	/** Feedback received: maps with create_user and text. */
	public static synchronized List<Map<String, String>> feedback() {
		return new ArrayList<>(feedback);
	}

	/** The stored user with this e-mail (keys of the login reply, plus "password"), a copy; or null. */
	public static synchronized JsonObject user(String email) {
		JsonObject user = findByEmail(email);
		return user == null ? null : user.deepCopy();
	}

	/** The stored bound watch (keys of the tracker.my list, plus "uid"), a copy; or null when it is not bound. */
	public static synchronized JsonObject watch(String eqId) {
		JsonObject w = watches.get(eqId);
		return w == null ? null : w.deepCopy();
	}

	/** The family and white list numbers stored for a watch, as the JSON text of the list; or null. */
	public static synchronized String familyNumbers(String eqId) {
		JsonArray numbers = familyNumbers.get(eqId);
		return numbers == null ? null : numbers.toString();
	}

	/** What the platform would have sent on to a watch or by mail, e.g. "tracker.shutdown IMEI1". */
	public static synchronized List<String> outbox() {
		return new ArrayList<>(outbox);
	}

	// ---- TCP push server calls ----

	/** A TCP login: null unless the session is the user's (from user.login), else the status messages of the user's watches. */
	static synchronized List<JsonObject> tcpLogin(String userId, String session) {
		if (userId == null || !userId.equals(sessions.get(session))) {
			return null;
		}
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject w : watches.values()) {
			JsonObject status = statuses.get(w.get("eqId").getAsString());
			if (status != null && userId.equals(w.get("uid").getAsString())) {
				out.add(status);
			}
		}
		return out;
	}

	private static void push(String eqId, JsonObject m) {
		JsonObject w = watches.get(eqId);
		if (w != null) {
			PushServer.push(w.get("uid").getAsString(), m);
		}
	}

	private static JsonObject message(String type, String eqId, String timeFormat) {
		JsonObject m = new JsonObject();
		m.addProperty("type", type);
		m.addProperty("id", eqId);
		m.addProperty("t", format(timeFormat, new Date()));
		return m;
	}

	// ---- HTTP ----

	private interface Call {
		JsonObject answer(Map<String, String> p);
	}

	private static void answer(HttpExchange exchange, Call call) throws IOException {
		Map<String, String> p = params(exchange);
		JsonObject r;
		synchronized (WatchPlatform.class) {
			r = call.answer(p);
		}
		reply(exchange, 200, "application/json;charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static JsonObject route(Map<String, String> p) {
		String method = String.valueOf(p.get("method"));
		switch (method) {
		case "user.login":
			return login(p);
		case "user.registerbyemail":
			return registerByEmail(p);
		case "user.resetpasswordbyemail":
			if (findByEmail(p.get("email")) == null) {
				return fail("nouser", "No user with this e-mail");
			}
			outbox.add(method + " " + p.get("email"));
			return ok();
		default:
		}
		String uid = sessions.get(p.get("session"));
		if (uid == null) {
			return fail("27", "Session invalid, please log in again");
		}
		JsonObject user = users.get(uid);
		switch (method) {
		case "user.changepassword":
			if (!user.get("password").getAsString().equals(p.get("oldPassword"))) {
				return fail("wrongpassword", "The old password is wrong");
			}
			if (empty(p.get("newPassword"))) {
				return fail("nopassword", "No new password");
			}
			user.addProperty("password", p.get("newPassword"));
			return ok();
		case "user.updateinfo":
			copy(p, user, "nickname", "nickName", "sex", "sex", "avatar", "avatar", "avatar", "head_pic",
					"provid", "provId", "cityid", "cityId", "signature", "signature");
			user.addProperty("chgTime", String.valueOf(System.currentTimeMillis()));
			return ok();
		case "user.getuploadfiletoken": {
			String token = UUID.randomUUID().toString().replace("-", "");
			uploadTokens.put(token, uid);
			JsonObject r = ok();
			r.addProperty("token", token);
			return r;
		}
		case "tracker.my": {
			JsonArray list = new JsonArray();
			for (JsonObject w : watches.values()) {
				if (uid.equals(w.get("uid").getAsString())) {
					JsonObject bean = w.deepCopy();
					bean.remove("uid");
					list.add(bean);
				}
			}
			JsonObject r = ok();
			r.addProperty("userId", uid);
			r.add("list", list);
			return r;
		}
		case "tracker.bind":
			return bind(uid, p);
		case "tracker.getfences": {
			JsonArray list = new JsonArray();
			for (JsonObject f : fences.values()) {
				if (uid.equals(f.get("userId").getAsString())) {
					list.add(f);
				}
			}
			JsonObject r = ok();
			r.add("fences", list);
			return r;
		}
		case "tracker.addfence":
			return addFence(uid, p);
		case "tracker.removefence": {
			JsonObject f = fences.get(p.get("fenceId"));
			if (f == null || !uid.equals(f.get("userId").getAsString())) {
				return fail("nofence", "No such fence");
			}
			fences.remove(p.get("fenceId"));
			return ok();
		}
		default:
		}
		// the remaining calls name one of the user's watches
		String eqId = p.get("eqid");
		JsonObject w = watches.get(eqId);
		if (w == null || !uid.equals(w.get("uid").getAsString())) {
			return fail("notbound", "This watch is not bound to you");
		}
		JsonObject status = statuses.get(eqId);
		boolean online = status != null && "on".equals(status.get("ol").getAsString());
		switch (method) {
		case "tracker.unbind":
			watches.remove(eqId);
			familyNumbers.remove(eqId);
			clocks.remove(eqId);
			fences.values().removeIf(f -> eqId.equals(f.get("eqId").getAsString()));
			return ok();
		case "tracker.shutdown":
		case "tracker.monitor":
		case "tracker.single":
			if (!online) {
				return fail("offline", "The watch is offline");
			}
			outbox.add(method + " " + eqId + (p.containsKey("listentime") ? " " + p.get("listentime") : ""));
			if (method.equals("tracker.shutdown")) {
				reportStatus(eqId, false, Integer.parseInt(status.get("eqp").getAsString()));
			} else if (method.equals("tracker.single")) {
				List<Point> track = tracks.get(eqId);
				if (track == null) {
					return fail("nolocation", "The watch has no position yet");
				}
				Point last = track.get(track.size() - 1);
				JsonObject m = message("single-ind", eqId, "yyyyMMddHHmmss");
				m.addProperty("slType", last.gps ? "gps" : "lbs");
				JsonObject loc = new JsonObject();
				loc.addProperty("t", format("yyyyMMddHHmmss", new Date(last.t)));
				loc.addProperty("la", String.valueOf(Math.round(last.lat * 1e6)));
				loc.addProperty("lo", String.valueOf(Math.round(last.lng * 1e6)));
				JsonArray locs = new JsonArray();
				locs.add(loc);
				m.add("loc", locs);
				push(eqId, m);
			}
			return ok();
		case "tracker.getfamilyphonenum": {
			JsonObject r = ok();
			r.addProperty("isAdmin", w.get("eqAdmin").getAsString());
			r.addProperty("uid", uid);
			r.addProperty("eqid", eqId);
			// a watch whose numbers were never set has no list
			if (familyNumbers.containsKey(eqId)) {
				r.add("numbers", familyNumbers.get(eqId));
			}
			return r;
		}
		case "tracker.updatefamilyphonenum":
			try {
				familyNumbers.put(eqId, JsonParser.parseString(p.get("numbers")).getAsJsonArray());
			} catch (RuntimeException e) {
				return fail("badnumbers", "The numbers are not a list");
			}
			return ok();
		case "tracker.updateclock": {
			JsonObject c = new JsonObject();
			c.addProperty("t", String.valueOf(System.currentTimeMillis()));
			copy(p, c, "time", "time", "repeatdate", "repeatdate", "scene", "scene");
			clocks.put(eqId, c);
			return ok();
		}
		case "tracker.getclock": {
			JsonObject r = ok();
			JsonObject c = clocks.get(eqId);
			r.addProperty("t", c == null ? "0" : c.get("t").getAsString());
			r.addProperty("time", c == null || !c.has("time") ? "" : c.get("time").getAsString());
			r.addProperty("repeatdate", c == null || !c.has("repeatdate") ? "" : c.get("repeatdate").getAsString());
			return r;
		}
		default:
			return fail("nomethod", "Unknown method " + method);
		}
	}

	private static JsonObject registerByEmail(Map<String, String> p) {
		String email = p.get("email");
		if (empty(email) || empty(p.get("password"))) {
			return fail("noaccount", "E-mail and password are needed");
		}
		if (findByEmail(email) != null) {
			return fail("exists", "This e-mail is already registered");
		}
		String uid = String.valueOf(++seq);
		String now = String.valueOf(System.currentTimeMillis());
		JsonObject user = new JsonObject();
		user.addProperty("userId", uid);
		user.addProperty("email", email);
		user.addProperty("user_name", email);
		user.addProperty("crtTime", now);
		user.addProperty("chgTime", now);
		user.addProperty("password", p.get("password"));
		users.put(uid, user);
		JsonObject r = ok();
		r.addProperty("userId", uid);
		return r;
	}

	private static JsonObject login(Map<String, String> p) {
		JsonObject user = findByEmail(p.get("username"));
		if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
			return fail("wrongpassword", "Wrong account or password");
		}
		String session = UUID.randomUUID().toString().replace("-", "");
		sessions.put(session, user.get("userId").getAsString());
		JsonObject r = user.deepCopy();
		r.remove("password");
		r.addProperty("error", "0");
		r.addProperty("sessionId", session);
		return r;
	}

	private static JsonObject bind(String uid, Map<String, String> p) {
		String eqId = p.get("eqid");
		if (empty(eqId)) {
			return fail("noeqid", "No watch id");
		}
		JsonObject w = watches.get(eqId);
		if (w != null && !uid.equals(w.get("uid").getAsString())) {
			return fail("alreadybind", "The watch is bound to another user; it must be unbound first");
		}
		if (w == null) {
			w = new JsonObject();
			w.addProperty("eqId", eqId);
			w.addProperty("uid", uid);
			// the one user a watch is bound to administers it
			w.addProperty("eqAdmin", "1");
			// the watch's Bluetooth address: 12 hex digits, as the app's Bluetooth screen reads it
			w.addProperty("eqBluetoothMAC", String.format("%012X", 0xC00000000000L | eqId.hashCode() & 0xFFFFFFFFL));
			watches.put(eqId, w);
		}
		copy(p, w, "uphone", "userPhone", "eqphone", "eqPhone", "title", "eqTitle", "pic", "eqPic", "height", "height",
				"weight", "weight", "sex", "sex", "eqscenemode", "eqScene", "gpsmode", "gpsMode");
		JsonObject r = ok();
		r.addProperty("eqAdmin", w.get("eqAdmin").getAsString());
		r.addProperty("eqBluetoothMAC", w.get("eqBluetoothMAC").getAsString());
		return r;
	}

	private static JsonObject addFence(String uid, Map<String, String> p) {
		JsonObject w = watches.get(p.get("eqId"));
		if (w == null || !uid.equals(w.get("uid").getAsString())) {
			return fail("notbound", "This watch is not bound to you");
		}
		String now = format("yyyy-MM-dd HH:mm:ss", new Date());
		JsonObject f;
		if (p.containsKey("fenceId")) {
			f = fences.get(p.get("fenceId"));
			if (f == null || !uid.equals(f.get("userId").getAsString())) {
				return fail("nofence", "No such fence");
			}
		} else {
			f = new JsonObject();
			f.addProperty("fenceId", String.valueOf(++seq));
			f.addProperty("userId", uid);
			f.addProperty("crtTime", now);
			f.addProperty("isDelete", "0");
			fences.put(f.get("fenceId").getAsString(), f);
		}
		copy(p, f, "eqId", "eqId", "type", "type", "dist", "dist", "lat", "lat", "lnt", "lnt", "title", "title");
		f.addProperty("chgTime", now);
		return ok();
	}

	/** tracker.track on the track server: the watch's points between start and stop (yyyy-MM-dd HH:mm, local time). */
	private static JsonObject track(Map<String, String> p) {
		String uid = sessions.get(p.get("session"));
		if (uid == null) {
			return fail("27", "Session invalid, please log in again");
		}
		if (!"tracker.track".equals(p.get("method"))) {
			return fail("nomethod", "Unknown method " + p.get("method"));
		}
		String eqId = p.get("eqid");
		JsonObject w = watches.get(eqId);
		if (w == null || !uid.equals(w.get("uid").getAsString())) {
			return fail("notbound", "This watch is not bound to you");
		}
		long from, to;
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
			from = f.parse(String.valueOf(p.get("start"))).getTime();
			to = f.parse(String.valueOf(p.get("stop"))).getTime() + 60000;
		} catch (ParseException e) {
			return fail("badtime", "Start and stop must be yyyy-MM-dd HH:mm");
		}
		JsonArray list = new JsonArray();
		for (Point point : tracks.getOrDefault(eqId, new ArrayList<>())) {
			if (point.t >= from && point.t < to) {
				JsonObject o = new JsonObject();
				// "F": degrees times 1 000 000
				o.addProperty("g", "F");
				o.addProperty("la", String.valueOf(Math.round(point.lat * 1e6)));
				o.addProperty("lo", String.valueOf(Math.round(point.lng * 1e6)));
				list.add(o);
			}
		}
		JsonObject r = ok();
		r.addProperty("uid", uid);
		r.addProperty("eqid", eqId);
		r.add("track", list);
		return r;
	}

	private static JsonObject suggest(Map<String, String> p) {
		if (empty(p.get("text"))) {
			return fail("notext", "No feedback text");
		}
		feedback.add(params("create_user", p.get("create_user"), "text", p.get("text")));
		return ok();
	}

	/** The update check: the stand-in knows of no build newer than the one asking. */
	private static JsonObject latestVersion(Map<String, String> p) {
		JsonObject r = ok();
		r.addProperty("this_version", p.get("ver"));
		r.addProperty("latest_version", p.get("ver"));
		r.addProperty("value", "0");
		return r;
	}

	/** file.upload: keeps the multipart part "s" and answers its URL as fileId. */
	private static void upload(HttpExchange exchange) throws IOException {
		Map<String, String> p = params(exchange);
		String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
		byte[] body = readAll(exchange.getRequestBody());
		JsonObject r;
		synchronized (WatchPlatform.class) {
			byte[] data = type.contains("boundary=") ? part(body, type.substring(type.indexOf("boundary=") + 9), "s") : null;
			if (!uploadTokens.containsKey(p.get("token"))) {
				r = fail("27", "Upload token invalid");
			} else if (data == null) {
				r = fail("nofile", "No file part s");
			} else {
				String name = ++seq + "/" + (empty(p.get("filename")) ? "file" : p.get("filename"));
				files.put(name, data);
				r = ok();
				r.addProperty("fileId", "http://" + exchange.getRequestHeaders().getFirst("Host") + "/upload/files/"
						+ URLEncoder.encode(name, "UTF-8").replace("%2F", "/"));
			}
		}
		reply(exchange, 200, "application/json;charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static void file(HttpExchange exchange) throws IOException {
		byte[] data;
		synchronized (WatchPlatform.class) {
			data = files.get(exchange.getRequestURI().getPath().substring("/upload/files/".length()));
		}
		if (data == null) {
			reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} else {
			reply(exchange, 200, "image/jpeg", data);
		}
	}

	/** The content of the multipart part with the given name, or null. */
	private static byte[] part(byte[] body, String boundary, String name) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int at = indexOf(body, delimiter, 0);
		while (at >= 0) {
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
			int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), at + delimiter.length);
			if (headersEnd < 0 || next < 0) {
				return null;
			}
			String headers = new String(body, at, headersEnd - at, StandardCharsets.ISO_8859_1);
			if (headers.contains("name=\"" + name + "\"")) {
				byte[] data = new byte[next - headersEnd - 4];
				System.arraycopy(body, headersEnd + 4, data, 0, data.length);
				return data;
			}
			at = next + 2;
		}
		return null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int i = from; i <= hay.length - needle.length; i++) {
			for (int j = 0; j < needle.length; j++) {
				if (hay[i + j] != needle[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}

	// ---- helpers ----

	/** Query string and url-encoded body fields. */
	static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> p = new HashMap<>();
		decode(exchange.getRequestURI().getRawQuery(), p);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), p);
		}
		return p;
	}

	private static void decode(String query, Map<String, String> p) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			p.put(URLDecoder.decode(key, StandardCharsets.UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		// one request a connection: a kept-alive connection that this server closes when idle would
		// fail the client's next POST, which it does not retry
		exchange.getResponseHeaders().set("Connection", "close");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static Map<String, String> params(String... keyValues) {
		Map<String, String> p = new LinkedHashMap<>();
		for (int i = 0; i < keyValues.length; i += 2) {
			p.put(keyValues[i], keyValues[i + 1]);
		}
		return p;
	}

	/** Copies each sent field (request key, stored key pairs) that is present. */
	private static void copy(Map<String, String> p, JsonObject to, String... keys) {
		for (int i = 0; i < keys.length; i += 2) {
			if (p.containsKey(keys[i])) {
				to.addProperty(keys[i + 1], p.get(keys[i]));
			}
		}
	}

	private static JsonObject findByEmail(String email) {
		for (JsonObject user : users.values()) {
			if (user.get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
				return user;
			}
		}
		return null;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static String format(String pattern, Date date) {
		return new SimpleDateFormat(pattern, Locale.US).format(date);
	}

	private static JsonObject ok() {
		JsonObject r = new JsonObject();
		r.addProperty("error", "0");
		r.addProperty("message", "");
		r.add("subErrors", new JsonArray());
		return r;
	}

	private static JsonObject fail(String code, String message) {
		JsonObject r = new JsonObject();
		r.addProperty("error", code);
		r.addProperty("message", message);
		JsonObject sub = new JsonObject();
		sub.addProperty("code", code);
		sub.addProperty("message", message);
		JsonArray subs = new JsonArray();
		subs.add(sub);
		r.add("subErrors", subs);
		return r;
	}
}
