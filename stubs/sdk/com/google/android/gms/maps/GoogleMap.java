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
	public static final int MAP_TYPE_NORMAL = 1;

	/**
	 * Builds a marker's info window (null: the plain default window). The real interface also has
	 * getInfoContents, which the app's adapters do not implement.
	 */
	public interface InfoWindowAdapter {
		View getInfoWindow(Marker marker);
	}

	/** Hears taps on an info window. */
	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	/** Hears taps on the map. */
	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	/** Hears taps on a marker; false lets the map show the marker's info window. */
	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	FrameLayout view;
	public final List<Marker> markers = new ArrayList<Marker>();
	public final List<CircleOptions> circles = new ArrayList<CircleOptions>();
	public final List<PolylineOptions> polylines = new ArrayList<PolylineOptions>();
	public CameraUpdate camera;
	/** The marker whose info window shows, and that window. */
	public Marker windowMarker;
	public View window;
	private InfoWindowAdapter windowAdapter;
	private OnInfoWindowClickListener windowClickListener;
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;

	/** Removes markers, circles, lines and the info window. */
	public void clear() {
		hideWindow();
		markers.clear();
		circles.clear();
		polylines.clear();
	}

	/** The stand-in draws no location layer and only one map type. */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setMapType(int type) {
	}

	public UiSettings getUiSettings() {
		return new UiSettings();
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(this, options);
		markers.add(marker);
		return marker;
	}

	/**
	 * Returns no Circle, unlike Google Maps, so an added circle cannot be changed later.
	 */
	public void addCircle(CircleOptions options) {
		circles.add(options);
	}

	public void addPolyline(PolylineOptions options) {
		polylines.add(options);
	}

	public void moveCamera(CameraUpdate update) {
		camera = update;
	}

	public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
		windowAdapter = adapter;
	}

	public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
		windowClickListener = listener;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	/** Shows the marker's window from the adapter, or a plain one with its title. */
	public void showWindow(Marker marker) {
		hideWindow();
		View content = windowAdapter == null ? null : windowAdapter.getInfoWindow(marker);
		if (content == null) {
			TextView title = new TextView(view.getContext());
			title.setText(marker.getTitle());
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
			mapClickListener.onMapClick(latLng);
		}
	}

	/** A tap on a marker: its info window shows unless the listener took the tap. */
	public void tapMarker(Marker marker) {
		// Unlike Google Maps, this default does not move the camera to the marker.
		if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
			showWindow(marker);
		}
	}

	/** A tap on the info window that shows. */
	public void tapWindow() {
		if (windowClickListener != null && windowMarker != null) {
			windowClickListener.onInfoWindowClick(windowMarker);
		}
	}
}
