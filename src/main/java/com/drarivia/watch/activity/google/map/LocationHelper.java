/*
 * Wraps the system location manager and the geocoding threads for the Google map screens.
 * locateDevice looks for a last known position and moves the map to it. reverseGeocode starts a
 * background thread whose result goes to the listener given at construction. Results reach that
 * listener on the worker thread, not on the main thread.
 */
package com.drarivia.watch.activity.google.map;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import com.drarivia.watch.R;
import com.drarivia.watch.util.ToastUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * 
 * Google的地图相关接口实现
 * 
 */
public final class LocationHelper {

	/**
	 * 系统定位管理器
	 */
	LocationManager locationManager = null;

	/**
	 * 通知地址解析的接口
	 */
	GeocodeListener listener;

	/**
	 * 上下文环境
	 */
	private Context context;

	/**
	 * Leaves listener null, so any geocoding started through this instance reports to no one.
	 */
	public LocationHelper(Context context) {
		this.context = context;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public LocationHelper(Context cxt, GeocodeListener gListener) {
		this.context = cxt;
		locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		this.listener = gListener;
	}

	/**
	 * 移动地图镜头位置到指定点
	 * 
	 * @param googleMap
	 *            地图
	 * @param point
	 *            目标点坐标
	 * @param zoom
	 *            地图缩放级别
	 */
	public static void moveCamera(GoogleMap googleMap, LatLng point, float zoom) {
		// Static so it can be called without a helper; the camera jumps to the point at once,
		// without animation.
		googleMap.moveCamera(CameraUpdateFactory
				.newLatLngZoom(point, zoom));
	}

	/**
	 * 定位移动设备
	 * 
	 */
	public final void locateDevice(GoogleMap googleMap) {
		Criteria criteria = new Criteria();
		criteria.setPowerRequirement(Criteria.POWER_LOW);
		criteria.setAccuracy(Criteria.ACCURACY_FINE);
		criteria.setAltitudeRequired(false);
		criteria.setBearingRequired(false);
		criteria.setCostAllowed(true);
		String provider = null;
		// Passing true limits the choice to enabled providers; a null result means no enabled
		// provider meets the criteria.
		provider = locationManager.getBestProvider(criteria, true);

		Location location = null;
		LatLng loc = null;

		// 尝试获取最后一次有效记录
		if (provider != null) {
			location = locationManager.getLastKnownLocation(provider);
		} else {
			location = null;
		}

		// Fallback order is the chosen provider, then "gps", then "network". The first non-null
		// last fix wins, however old it is.
		if (location == null) {
			location = locationManager.getLastKnownLocation("gps");
		}
		if (location == null) {
			location = locationManager.getLastKnownLocation("network");
		}
		if (location != null) {
			loc = new LatLng(location.getLatitude(), location.getLongitude());
		}
		if (loc != null) {
			if (googleMap != null) {
				ToastUtil.show(context, context.getString(R.string.tip_will_locate_to_current_position));
				// 显示当前位置
				moveCamera(googleMap, loc, 18f);
			} 
			// 没有地图
			else {
				ToastUtil.show(context, context.getString(R.string.tip_failed_locate_to_current_position));
			}

		} 
		// 本地客户端无法获取当前位置信息
		else {
			ToastUtil.show(context, context.getString(R.string.tip_failed_locate_to_current_position));
		}

	}

	/**
	 * 根据经纬度反向获取地址
	 * 
	 * @param loc
	 *            LatLng
	 */
	public final void reverseGeocode(LatLng loc) {
		// Each call starts a new thread, so lookups started close together can finish in any
		// order.
		ReverseGeocodeThread thread = new ReverseGeocodeThread(this, loc);
		thread.start();
	}

}
