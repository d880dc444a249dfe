package com.drarivia.watch.activity.google.map;

import com.google.android.gms.maps.model.LatLng;

/**
 * Google地图相关接口回调监听定义
 * 
 */
public interface GeocodeListener {
	
	/**
	 * 地址解析接口
	 * @param addr 被解析出的有效地址字符串，或者null
	 */
	public void onAddressResolved(String addr);
	
	/**
	 * 位置解析接口
	 * @param location 被解析出的有效位置数据，或者null
	 */
	public void onLocationResolved(LatLng location);
}
