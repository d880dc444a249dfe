/*
 * Shows the selected device's position on a Baidu map, with a details bubble and a button that
 * saves that position to the local database. On creation it asks the server for one location of
 * the device and registers a receiver for three location broadcasts. A server reply, success or
 * failure, only shows a toast and moves the camera to app.lastLatLng. Reverse-geocode results
 * become a pipe-separated info string stored in locationInfoMap under currentLocation, and
 * refreshMap then redraws the marker. The bubble and the save button both read that string, so
 * neither does anything useful until an entry exists for the current location.
 */
package com.drarivia.watch.activity.baidu.map;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.database.op.LocationRecordOperater;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.LocationHttp;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.tcp.json.LocJson;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.DateBottomRelativeLayout;

import java.util.Date;
import java.util.HashMap;

/**
 * Acts as its own click, map, marker, geocoder and HTTP listener, so every callback runs on this
 * one instance and shares its fields.
 */
public class MyLocationBaiduActivity extends BaseActivity implements View.OnClickListener, OnMapClickListener, OnMarkerClickListener, OnGetGeoCoderResultListener, BaseHttpResponseListenerInterface {
	
	// 返回
	private TextView backButton;
	// 标题
	private TextView titleView;
	// 操作
	private TextView saveButton;
	
	// 地图
	BaiduMap baiduMap = null;
	MapView mapView = null;
	
	// 地址转换
	GeoCoder geoCoder = null;
	
	// 广播
	private IntentFilter intentFilter;
	private MyLocationReceiver receiver;
	String equipmentId = "";
	/**
	 * Records whether the receiver is registered, so onDestroy unregisters it at most once;
	 * unregistering a receiver twice throws IllegalArgumentException.
	 */
	private boolean receiverRegistered = false;
	
	// 底部
	private DateBottomRelativeLayout dateLayout;
	LocationHttp locationHttp;
	// 刷新
	private TextView refreshButton;
	
	/**
	 * Position of the device marker and the key of its info entry; while it is null no marker is
	 * drawn and saving is refused.
	 */
	LatLng currentLocation = null;
	/**
	 * When set and autoCenter is false, refreshMap centres the camera on this point instead of the
	 * device marker.
	 */
	LatLng targetLocation = null;
	boolean autoCenter = true;
	/**
	 * Marker titles double as identifiers: onMarkerClick compares them to tell markers apart.
	 */
	private String myLocationTitle = "MyLoacion";
	private String gpsLocationTitle = "GPSLoacion";
	
	/**
	 * Lookups use HashMap key matching, so a different LatLng finds an entry only if it compares
	 * equal to the stored key.
	 */
	HashMap<LatLng, String> locationInfoMap = new HashMap<LatLng, String>();
	/**
	 * Source of the raw coordinates written when saving; its la and lo strings are parsed there.
	 */
	LocJson locJson;
	String locationType = "GPS";
	
	/**
	 * True while the bubble is open; refreshMap reopens it after clearing, and map or marker taps
	 * reset it.
	 */
	private boolean infoWindowShown = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location_baidu);
		// Without selected equipment the screen closes before the map, geocoder or receiver are
		// created. onDestroy therefore checks mapView, geoCoder and receiver for null.
		if(app.currentDevice == null){
			finish();
			return;
		}
		this.equipmentId = app.currentDevice.eqId;
		backButton = (TextView) findViewById(R.id.top_left_btn);
		titleView = (TextView) findViewById(R.id.top_title_txt);
		saveButton = (TextView) findViewById(R.id.top_right_btn);
		mapView = (MapView) findViewById(R.id.map_view);
		dateLayout = (DateBottomRelativeLayout) findViewById(R.id.ui_date_layout);
		refreshButton = (TextView) findViewById(R.id.ui_refresh_button);
		
		
		titleView.setText(this.getString(R.string.my_location));
		saveButton.setText(this.getString(R.string.only_save));
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		dateLayout.hideView();
		mapView.showScaleControl(true);
		mapView.showZoomControls(true);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		baiduMap.setOnMarkerClickListener(this);
		
		
		baiduMap.setOnMapClickListener(this);
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		
		refreshButton.setOnClickListener(this);
		
		
		// 获取最新的位置
		locationHttp = new LocationHttp();
		// The reply arrives in onSuccess or onFailure on this activity.
		locationHttp.httpPostSingle(this.activityContext, this, equipmentId, CommonJson.class);
		
		// 广播监听函数
		intentFilter = new IntentFilter();
		intentFilter.addAction("com.drarivia.watch.single.ind");
		intentFilter.addAction("com.drarivia.watch.my.location.success");
		intentFilter.addAction("com.drarivia.watch.my.location.fail");
		// 注册广播监听
		this.receiver = new MyLocationReceiver(this, (byte) 0);
		receiverRegistered = true;
		// From API 33 the receiver is registered as not exported, so only broadcasts from inside
		// the app reach it; older versions have no such flag.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.registerReceiver(this.receiver, intentFilter);
		}
	}
	
	
	private void centerOnLocation(){
		// Reads the application's last position, not currentLocation; while it is null the camera
		// stays put. The move animates over 500 ms.
		if(app.lastLatLng != null){
			MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(app.lastLatLng);
			baiduMap.animateMapStatus(msu, 500);
		}
	}
	
	private void showInfoWindow(LatLng ltlng){
		// A point without an info entry gets no bubble, so tapping the marker before a
		// reverse-geocode result is stored shows nothing.
		if(locationInfoMap.containsKey(ltlng)){
			final View infoWindow = LayoutInflater.from(activityContext).inflate(R.layout.baidu_map_marker_ballon, null);
			TextView locationTypeText = (TextView)infoWindow.findViewById(R.id.ui_my_location_type_text);
			TextView locationTimeText = (TextView)infoWindow.findViewById(R.id.ui_my_location_time_text);
			TextView batteryText = (TextView)infoWindow.findViewById(R.id.ui_my_location_battery_text);
			TextView addressText = (TextView)infoWindow.findViewById(R.id.ui_my_location_address_text);

			// 信息格式：类型|地址|电量|时间
			String infoText = locationInfoMap.get(ltlng);
			// The pipe is escaped because split takes a regular expression. For "GPS|addr|85%|t",
			// infoTexts is {"GPS","addr","85%","t"}, and all four indexes must exist.
			String[] infoTexts = infoText.split("\\|");
			locationTypeText.setText(String.format(this.getString(R.string.loacation_type_info), infoTexts[0]) );
			addressText.setText(String.format(this.getString(R.string.address_info), infoTexts[1]));
			locationTimeText.setText(String.format(this.getString(R.string.location_time_info ), infoTexts[3]));			
			batteryText.setText(String.format(this.getString(R.string.battery_info), infoTexts[2]));
			InfoWindow mInfoWindow = new InfoWindow(infoWindow, ltlng, -80);
			baiduMap.showInfoWindow(mInfoWindow);
			infoWindowShown = true;
		}
		
	}
	
	
	final void refreshMap(){
		// Removes every overlay first, so the marker is re-added from scratch on each call and no
		// duplicates build up.
		baiduMap.clear();
		if(targetLocation != null){
			// autoCenter picks either the target or the current position for the camera; both zoom
			// to level 18 over 500 ms.
			if(!autoCenter){
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(targetLocation, 18);
				baiduMap.animateMapStatus(msu, 500);
			}
		}
		
		if(currentLocation != null){
			BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.calldialog_locationacquired_icon);
			MarkerOptions ooA = new MarkerOptions().position(currentLocation).icon(bd).title(gpsLocationTitle);
			baiduMap.addOverlay(ooA);
			// Keeps an open bubble open across the clear, filled with the latest info string.
			if(infoWindowShown){
				showInfoWindow(currentLocation);
			}
			if(autoCenter){
				MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(currentLocation, 18);
				baiduMap.animateMapStatus(msu, 500);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.top_left_btn:
				this.finish();
				break;
			case R.id.ui_refresh_button:
				// Only starts a new fix through the application object; the map changes later,
				// when results come back.
				app.startLocation();
				break;
			case R.id.top_right_btn:
				// Saving needs both a current position and its info entry; otherwise the same
				// "cannot save" toast is shown.
				if(currentLocation == null){
					ToastUtil.show(activityContext, this.getString(R.string.cann_save_location));
				}else{
					if(locationInfoMap.containsKey(currentLocation)){
						String infoText = locationInfoMap.get(currentLocation);
						String[] infoTexts = infoText.split("\\|");
						LocationRecord record = new LocationRecord();
						record.setUserId(AccountPrefs.getPref(this.activityContext, "userId"));
						record.setEqId(app.currentDevice.eqId);
						record.setLocationType(infoTexts[0]);
						record.setAddress(infoTexts[1]);
						record.setBattery(infoTexts[2]);
						record.setLocation_time(infoTexts[3]);
						
						// 经纬度以百万分之一度传输
						record.setLa(String.valueOf(Double.parseDouble(locJson.getLa())/1000000));
						record.setLo(String.valueOf(Double.parseDouble(locJson.getLo())/1000000));
						// addTime is the moment of saving, while location_time is the moment the
						// address was resolved.
						record.setAddTime(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
						LocationRecordOperater.addOrUpdateLocationRecord(this.activityContext, record);
						ToastUtil.show(activityContext, this.getString(R.string.save_location_success));
					}else{
						ToastUtil.show(activityContext, this.getString(R.string.cann_save_location));
					}
					
				}
				break;
		}
	}

	@Override
	protected void onDestroy() {
		if(mapView != null){
			mapView.onDestroy();
		}
		if(geoCoder != null){
			geoCoder.destroy();
		}
		// Drops every pending message and callback of the handler so none runs against the
		// destroyed activity.
		handler.removeCallbacksAndMessages(null);
		if(receiver != null){
			if(receiverRegistered){
				receiverRegistered = false;
				unregisterReceiver(receiver);
			}
		}
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
		
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A missing result or location leaves both the info map and the map unchanged.
		if (result == null || result.getLocation() == null) {
            return;
        }
        StringBuffer locationInfo = new StringBuffer();
        AddressComponent address = result.getAddressDetail();
        // Parts are joined with no separator: province "A", city "B", street "C" and number "5"
        // give "ABC5".
        locationInfo.append(address.province).append(address.city)
	        .append(address.street).append(address.streetNumber);
        StringBuffer battery = new StringBuffer();
        // Battery comes from the cached status of the current device; with no entry it reads "0",
        // so the field becomes "0%".
        if(app.deviceStatusMap != null && app.deviceStatusMap.containsKey(app.currentDevice.eqId)){
        	battery.append(app.deviceStatusMap.get(app.currentDevice.eqId).getEqp());
        }else{
        	battery.append("0");
        }
        battery.append("%");
        String newLocationTime = DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        // The key is currentLocation rather than result.getLocation(), and the time is when the
        // result arrived, not when the device took the fix. A later result for the same key
        // replaces the earlier string.
        locationInfoMap.put(currentLocation, locationType+"|"+locationInfo.toString()+"|"+battery.toString()+"|"+newLocationTime);
        refreshMap();
	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}
	
	@Override
	public void onMapClick(LatLng latLng) {
		// Tapping empty map closes the bubble and clears the flag, so refreshMap will not reopen
		// it.
		if(infoWindowShown){
			baiduMap.hideInfoWindow();
    		infoWindowShown = false;
		}
		
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		Log.d("devtag", "marker.getTitle()="+marker.getTitle());
		if(marker.getTitle() != null){
			// Only the device marker's title is acted on; each tap on it toggles the bubble.
			if(marker.getTitle().equals(gpsLocationTitle)){
				if(!infoWindowShown){
					showInfoWindow(currentLocation);
				}else{
					baiduMap.hideInfoWindow();
	        		infoWindowShown = false;
				}
			}else if(marker.getTitle().equals(myLocationTitle)){
				
			}
		}
		// Returning false leaves the tap to the map's default marker handling.
		return false;
	}
	

	@Override
	protected void onPause() {
		// MapView is told of the activity lifecycle so it can pause its rendering.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		// Resumes the MapView's rendering in step with the activity.
		mapView.onResume();
		super.onResume();
	}

	@Override
	public void onSuccess(Object result) {
		if(result instanceof CommonJson){
			CommonJson json = (CommonJson) result;
			// The map is centred on app.lastLatLng whether the request succeeded or failed.
			// centerOnLocation does nothing while that value is null.
			if(json.getError().equals("0")){
				ToastUtil.show(activityContext, this.getString(R.string.operate_success));
				this.centerOnLocation();
			}else{
				ToastUtil.show(activityContext, this.getString(R.string.operate_fail));
				this.centerOnLocation();
			}
		}
	}

	@Override
	public void onFailure(Object result) {
		ToastUtil.show(activityContext, this.getString(R.string.operate_fail));
		this.centerOnLocation();
	}
	
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so onDestroy can
	 * clear the handler even when onCreate returned early.
	 */
	Handler handler = new MyLocationHandler(this);

}
