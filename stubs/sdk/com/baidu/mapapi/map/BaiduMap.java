// Stand-in for the Baidu map SDK: keeps overlays, camera and info window, and hands simulated taps to the listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng latLng);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng latLng);
	}

	private final MapView view;
	/** Markers, circles and polylines in the order they were added. */
	public final List<OverlayOptions> overlays = new ArrayList<OverlayOptions>();
	public InfoWindow infoWindow;
	private final MapStatus status = new MapStatus();
	private OnMapClickListener mapClickListener;
	private OnMarkerClickListener markerClickListener;
	private OnMapLongClickListener longClickListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	/**
	 * Ignored here; the real map draws a my-location layer.
	 */
	public void setMyLocationEnabled(boolean enabled) {
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		longClickListener = listener;
	}

	public void addOverlay(OverlayOptions options) {
		overlays.add(options);
	}

	/** Removes every overlay and the info window. */
	public void clear() {
		overlays.clear();
		hideInfoWindow();
	}

	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		// The window's own position goes unused; the real map anchors it there.
		infoWindow = window;
		// shown over the map's middle, where the camera's point is
		view.addView(window.view, new android.widget.FrameLayout.LayoutParams(-2, -2, android.view.Gravity.CENTER));
	}

	public void hideInfoWindow() {
		if (infoWindow != null) {
			view.removeView(infoWindow.view);
			infoWindow = null;
		}
	}

	public MapStatus getMapStatus() {
		return status;
	}

	/** Moves the camera at once. */
	public void animateMapStatus(MapStatusUpdate update, int durationMillis) {
		status.target = update.target;
		if (!Float.isNaN(update.zoom)) {
			status.zoom = update.zoom;
		}
	}

	/** A tap on the map at the given point. */
	public void tapMap(LatLng latLng) {
		if (mapClickListener != null) {
			mapClickListener.onMapClick(latLng);
		}
	}

	public void longPressMap(LatLng latLng) {
		if (longClickListener != null) {
			longClickListener.onMapLongClick(latLng);
		}
	}

	/** A tap on the marker added with these options. */
	public void tapMarker(MarkerOptions options) {
		if (markerClickListener != null) {
			markerClickListener.onMarkerClick(new Marker(options));
		}
	}
}
