/*
 * Turns a typed address into coordinates on a background thread by calling the Google geocoding
 * web service and reading the location of the first result. The whole response is read into a
 * string and parsed as JSON. The outcome goes to the helper's listener at most once, from this
 * worker thread, as a LatLng or as null, so the receiver must move any UI work to the main thread
 * itself.
 */
package com.drarivia.watch.activity.google.map;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

final class AddressGeocodeThread extends Thread {
	final LocationHelper helper;
	private final String address;

	AddressGeocodeThread(LocationHelper helper, String address) {
		super();
		this.helper = helper;
		this.address = address;
	}

	@Override
	public final void run() {
		HttpClient client = new DefaultHttpClient();
		// Uri.encode escapes spaces and non-ASCII characters so the address fits into the query
		// string.
		HttpGet get = new HttpGet(
				"http://maps.google.com/maps/api/geocode/json?address="
						+ Uri.encode(address) + "&sensor=false");
		InputStream in = null;
		StringBuilder b = new StringBuilder();
		LatLng fenceLng = null;
		try {
			HttpResponse response = client.execute(get);
			HttpEntity e = response.getEntity();
			in = e.getContent();

			int c;
			while ((c = in.read()) != -1) {
				b.append((char) c);
			}

			JSONObject obj = new JSONObject(b.toString());
			// An empty results array or any missing key throws here and is caught below, which
			// leaves fenceLng null.
			JSONObject loc = obj.getJSONArray("results").getJSONObject(0)
					.getJSONObject("geometry").getJSONObject("location");
			double lng = loc.getDouble("lng");
			double la = loc.getDouble("lat");
			fenceLng = new LatLng(la, lng);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 只通知一次，失败时结果为null
			if (helper.listener != null) {
				helper.listener.onLocationResolved(fenceLng);
			}
		}
	}
}
