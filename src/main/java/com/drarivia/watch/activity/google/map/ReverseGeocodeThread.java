/*
 * Looks up a readable address for a coordinate on a background thread through the Google geocoding
 * web service, with results biased to the cn region. It takes the formatted_address of the first
 * result and passes it to the helper's listener from this thread. On any failure it passes null
 * instead.
 */
package com.drarivia.watch.activity.google.map;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

final class ReverseGeocodeThread extends Thread {
    final LocationHelper helper;
	private final LatLng location;
	
	ReverseGeocodeThread(LocationHelper helper, LatLng location) {
		super();
		this.helper = helper;
		this.location = location;
	}
	
	@Override
	public final void run() {

		HttpClient client = new DefaultHttpClient();
		HttpGet get = new HttpGet(
				"http://maps.google.com/maps/api/geocode/json?latlng="
						+ location.latitude + ","
						+ location.longitude + "&sensor=true&region=cn");
		InputStream in = null;
		StringBuilder b = new StringBuilder();
		String address = null;
		try {
			HttpResponse response = client.execute(get);
			HttpEntity e = response.getEntity();
			in = e.getContent();
			// Decoding through a UTF-8 reader keeps multi-byte characters in the address intact.
			InputStreamReader reader = new InputStreamReader(in, "UTF-8");

			{
				int c;
				while ((c = reader.read()) != -1) {
					b.append((char) c);
				}
			}
			JSONObject obj = new JSONObject(b.toString());
			address = obj.getJSONArray("results").getJSONObject(0)
					.getString("formatted_address");

		} catch (Exception e) {
			e.printStackTrace();
		} finally  {
			// 只通知一次，失败时结果为null
			if (helper.listener != null) {
				helper.listener.onAddressResolved(address);
			} 
			// Shuts down the connection manager to release this client's connections, whether the
			// lookup succeeded or not.
			client.getConnectionManager().shutdown();
		}
	}
}
