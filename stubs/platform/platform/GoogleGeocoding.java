/*
 * Stand-in for Google's geocoding web service (http://maps.google.com/maps/api/geocode/json), which
 * the Google map screens call. Reverse geocoding (latlng=lat,lng) gives the address named for the point
 * through WatchPlatform.namePlace, else a text made from the coordinates; forward geocoding (address=...)
 * reads "lat,lng" text and otherwise finds nothing.
 */
package platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class GoogleGeocoding implements HttpHandler {

	/** Addresses named for points, by "lat,lng" with five decimals. */
	static final Map<String, String> places = new ConcurrentHashMap<>();
	private static final Pattern LAT_LNG = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> p = WatchPlatform.params(exchange);
		String query = p.containsKey("latlng") ? p.get("latlng") : p.get("address");
		Matcher m = LAT_LNG.matcher(String.valueOf(query));
		JsonArray results = new JsonArray();
		// Address text finds nothing here, unlike Google's service, which resolves addresses;
		// results carry only formatted_address and geometry.location.
		if (m.matches()) {
			double lat = Double.parseDouble(m.group(1));
			double lng = Double.parseDouble(m.group(2));
			if (Math.abs(lat) <= 90 && Math.abs(lng) <= 180) {
				JsonObject location = new JsonObject();
				location.addProperty("lat", lat);
				location.addProperty("lng", lng);
				JsonObject geometry = new JsonObject();
				geometry.add("location", location);
				JsonObject result = new JsonObject();
				String named = places.get(key(lat, lng));
				result.addProperty("formatted_address", named != null ? named : String.format(Locale.US, "%.5f %s, %.5f %s",
						Math.abs(lat), lat < 0 ? "S" : "N", Math.abs(lng), lng < 0 ? "W" : "E"));
				result.add("geometry", geometry);
				results.add(result);
			}
		}
		JsonObject r = new JsonObject();
		r.add("results", results);
		r.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
		WatchPlatform.reply(exchange, 200, "application/json;charset=UTF-8", r.toString().getBytes(StandardCharsets.UTF_8));
	}

	static String key(double lat, double lng) {
		return String.format(Locale.US, "%.5f,%.5f", lat, lng);
	}
}
