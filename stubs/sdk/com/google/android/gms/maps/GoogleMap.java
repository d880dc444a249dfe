// Stand-in for the Google Maps SDK: keeps markers, circles, lines, camera and info window; hands simulated taps on.
package com.google.android.gms.maps;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
	/** The map's controls; the stand-in shows none. */
	public static class Controls {
		public void a() {
		}
	}

	FrameLayout view;
	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<CircleOptions> circles = new ArrayList<CircleOptions>();
	public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	public CameraUpdate camera;
	/** The marker whose info window shows, and that window. */
	public Marker windowMarker;
	public View window;
	private h windowAdapter;
	private i windowClickListener;
	private j mapClickListener;
	private k markerClickListener;

	/** Removes markers, circles, lines and the info window. */
	public void b() {
		hideWindow();
		markers.clear();
		circles.clear();
		polylines.clear();
	}

	public void c() {
	}

	public void d() {
	}

	public Controls e() {
		return new Controls();
	}

	public Marker a(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	public Marker addMarker(MarkerOptions options) {
		return a(options);
	}

	public void addCircle(CircleOptions options) {
		circles.add(options);
	}

	public void a(PolylineOptions options) {
		polylines.add(options);
	}

	public void a(CameraUpdate update) {
		camera = update;
	}

	public void a(h adapter) {
		windowAdapter = adapter;
	}

	public void a(i listener) {
		windowClickListener = listener;
	}

	public void a(j listener) {
		mapClickListener = listener;
	}

	public void a(k listener) {
		markerClickListener = listener;
	}

	/** Shows the marker's window from the adapter, or a plain one with its title. */
	public void showWindow(Marker marker) {
		hideWindow();
		View content = windowAdapter == null ? null : windowAdapter.a(marker);
		if (content == null) {
			TextView title = new TextView(view.getContext());
			title.setText(marker.a());
			content = title;
		}
		windowMarker = marker;
		window = content;
		// shown over the map's middle, where the camera's point is
		view.addView(content, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
	}

	public void hideWindow() {
		if (window != null) {
			view.removeView(window);
		}
		window = null;
		windowMarker = null;
	}

	/** A tap on the map at the given point. */
	public void tapMap(LatLng latLng) {
		if (mapClickListener != null) {
			mapClickListener.b(latLng);
		}
	}

	/** A tap on a marker: its info window shows unless the listener took the tap. */
	public void tapMarker(Marker marker) {
		if (markerClickListener == null || !markerClickListener.c(marker)) {
			showWindow(marker);
		}
	}

	/** A tap on the info window that shows. */
	public void tapWindow() {
		if (windowClickListener != null && windowMarker != null) {
			windowClickListener.b(windowMarker);
		}
	}
}
