/*
 * Requests a single fresh location for the current device and shows it on a Google map with its
 * address, battery and time. onCreate sends the request, whose reply only produces a success or
 * failure toast, and registers LocationReceiver for the single-location broadcast. Resolved
 * addresses are packed with type, battery and time into one '|'-separated string per point in
 * addressMap. getInfoWindow and the save button split that string back into fields, and the save
 * button writes it as a LocationRecord through LocationRecordOperater. drawDeviceMarker redraws
 * the map around selectedPoint.
 */
package com.drarivia.watch.activity.google.map;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.base.BaseApplication;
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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Date;
import java.util.HashMap;

/**
 * 功能描述: 单次定位
 * 
 */
public class MyLocationGoogleActivity extends BaseActivity implements View.OnClickListener, GeocodeListener, BaseHttpResponseListenerInterface, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback {
	LocationHelper addressResolver;
	LocationHttp locationHttp;
	GoogleMap googleMap;// 地图
	/**
	 * The raw fix; its la and lo are divided by 1,000,000 when a record is saved.
	 */
	LocJson locJson;
	Marker deviceMarker;// 设备标记点
	private LocationReceiver receiver;// 广播接收者
	private IntentFilter intentFilter;// 过滤器
	private DateBottomRelativeLayout dateBar;// 选择时间标题
	private TextView saveButton;// 保存定位记录
	private TextView locateButton;// 定位
	private TextView backButton, titleText;
	String eqId = "";// 设备ID
	/**
	 * Set when the receiver is registered and cleared when it is unregistered, so onDestroy
	 * unregisters at most once, and not at all when the map was unavailable.
	 */
	private boolean receiverRegistered = false;// 是否注册广播接收者

	/**
	 * The device's shown position and the key of the current entry in addressMap.
	 */
	LatLng selectedPoint = null;// 当前选择的点
	/**
	 * Values look like "GPS|<address>|80%|<time>": type, address, battery and time in that order.
	 */
	HashMap<LatLng, String> addressMap = new HashMap<LatLng, String>();// 记录所有点的地址和数据
	String gpsTag = "GPS";// 判断是否为定位标记:GPS
	Handler handler = new LocationHandler(this);

	/** 清空地图并在设备所在点显示标记 */
	static void drawDeviceMarker(MyLocationGoogleActivity activity) {
		if (activity.googleMap != null) {
			activity.googleMap.clear();
			if (activity.selectedPoint != null) {
				Log.d("lzf", "-----deviceLalng--------=" + activity.selectedPoint);
				MarkerOptions deviceMarkerOption = new MarkerOptions();
				deviceMarkerOption.position(activity.selectedPoint);
				deviceMarkerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.locatered));
				activity.deviceMarker = activity.googleMap.addMarker(deviceMarkerOption);
				LocationHelper.moveCamera(activity.googleMap, activity.selectedPoint, 18);
			}
		}
	}

	/**
	 * Fills the window from selectedPoint's entry whatever marker is tapped; indexes 0 to 3 follow
	 * the order built in onAddressResolved.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		View infoContent = LayoutInflater.from(activityContext).inflate(R.layout.map_info, null);
		TextView lacationType = (TextView) infoContent.findViewById(R.id.map_info_window_lacationType);
		TextView address = (TextView) infoContent.findViewById(R.id.map_info_window_address);
		TextView battery = (TextView) infoContent.findViewById(R.id.map_info_window_battery);
		TextView time = (TextView) infoContent.findViewById(R.id.map_info_window_time);
		String data = addressMap.get(selectedPoint);
		// 新位置的地址尚未返回
		if (data == null) {
			// Returning null leaves the window to the map's default handling until the address
			// arrives.
			return null;
		}
		String[] split = data.split("\\|");
		lacationType.setText(String.format(getString(R.string.location_type),split[0]));
		address.setText(String.format(getString(R.string.address_wz), split[1]));
		battery.setText(String.format(getString(R.string.battery_quantity), split[2]));
		time.setText(String.format(getString(R.string.location_time), split[3]));
		return infoContent;
	}

	public void onSelected() {
	}
	@Override
	public void onLocationResolved(LatLng point) {
	}
	/**
	 * Builds the packed entry for selectedPoint. Battery comes from the device status map's eqp
	 * value, or "0" when there is none, plus a percent sign, e.g. eqp "80" gives "80%". The time
	 * is when the address came back, not when the device reported. Message 2 is then posted to the
	 * handler.
	 */
	@Override
	public void onAddressResolved(String data) {
		if (data == null) {
			Log.e("lzf", getString(R.string.address_load_fail));
		} else {
			StringBuffer eqp = new StringBuffer();
			// app.currentDevice must be set here; onCreate finishes when there is none.
			if (app.deviceStatusMap != null && app.deviceStatusMap.containsKey(app.currentDevice.eqId)) {
				eqp.append(app.deviceStatusMap.get(app.currentDevice.eqId).getEqp());
			} else {
				eqp.append("0");
			}
			eqp.append("%");
			// 保存数据
			StringBuffer info = new StringBuffer();
			info.append(gpsTag);
			info.append("|");
			info.append(data);
			info.append("|");
			info.append(eqp.toString());
			info.append("|");
			info.append(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
			addressMap.put(selectedPoint, info.toString());
			handler.sendEmptyMessage(2);
		}
	}
	@Override
	public void onInfoWindowClick(Marker marker) {
		// The marker exists only once a point has been drawn.
		if (deviceMarker != null) {
			if (deviceMarker.isInfoWindowShown()) {
				deviceMarker.hideInfoWindow();
			} else {
				deviceMarker.showInfoWindow();
			}
		}

	}
	@Override
	public boolean onMarkerClick(Marker marker) {
	    Log.d("lzf", "marker=" + marker.getTitle());
	    // Returning false keeps the map's default marker tap behaviour of centring on the marker
	    // and opening its window.
	    return false;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_location_locate: // 定位到设备所在点
			addressResolver.locateDevice(googleMap);
			break;
		case R.id.titlebar_save:
			// Saving needs both a point and its resolved address; otherwise the same hint toast is
			// shown.
			if (selectedPoint != null) {
				if (addressMap.containsKey(selectedPoint)) {
					String data = addressMap.get(selectedPoint);
					String[] split = data.split("\\|");
					LocationRecord model = new LocationRecord();
					model.setUserId(AccountPrefs.getPref(activityContext, "userId"));
					model.setEqId(app.currentDevice.eqId);
					model.setLocationType(split[0]);
					model.setAddress(split[1]);
					model.setBattery(split[2]);
					model.setLocation_time(split[3]);
					// Coordinates come from the raw fix, e.g. la "22543000" becomes "22.543", the
					// degree form that LocationDetailGoogleActivity reads back.
					model.setLa(String.valueOf(Double.parseDouble(locJson.getLa()) / 1000000));
					model.setLo(String.valueOf(Double.parseDouble(locJson.getLo()) / 1000000));
					// addTime records the moment of saving, separate from the stored location
					// time.
					model.setAddTime(DateFormatter.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
					LocationRecordOperater.addOrUpdateLocationRecord(activityContext, model);
					ToastUtil.show(activityContext, getString(R.string.save_location_success));
				} else {
					ToastUtil.show(activityContext, getString(R.string.location_tips));
				}
			} else {
				ToastUtil.show(activityContext, getString(R.string.location_tips));
			}
			break;
		case R.id.titlebar_btn0:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location_google);
		// app and activityContext are assigned here before anything below uses them.
		app = (BaseApplication) getApplication();
		activityContext = MyLocationGoogleActivity.this;
		if (app.currentDevice == null) {
			finish();
			return;
		}
		eqId = app.currentDevice.eqId;
		backButton = (TextView) findViewById(R.id.titlebar_btn0);// 返回按钮
		titleText = (TextView) findViewById(R.id.titlebar_title);// 标题
		saveButton = (TextView) findViewById(R.id.titlebar_save);
		locateButton = (TextView) findViewById(R.id.activity_location_locate);
		dateBar = (DateBottomRelativeLayout) findViewById(R.id.activity_location_date);
		titleText.setText(getString(R.string.single_location));
		saveButton.setText(getString(R.string.save_location));
		saveButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		dateBar.hideView();
		addressResolver = new LocationHelper(MyLocationGoogleActivity.this ,this);
		MapFragment mapFragment =  (MapFragment)getFragmentManager().findFragmentById(R.id.activity_location_mapview);
		mapFragment.getMapAsync(this);
		// getMap may return null; in that case neither the request nor the receiver below is set
		// up.
		googleMap = mapFragment.getMap();
		if (googleMap != null) {
			googleMap.setMyLocationEnabled(true);
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			googleMap.setOnMarkerClickListener(this);
			googleMap.setInfoWindowAdapter(this);
			googleMap.setOnInfoWindowClickListener(this);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
		}
		locationHttp = new LocationHttp();
		if (googleMap != null) {
			// The reply only says whether the request was accepted; see onSuccess.
			locationHttp.httpPostSingle(activityContext, this, eqId, CommonJson.class);
			intentFilter = new IntentFilter();
			intentFilter.addAction("com.drarivia.watch.single.ind");
			receiver = new LocationReceiver(this, (byte) 0);
			// The flag is set before registering so onDestroy knows to unregister.
			receiverRegistered = true;
			// On API 33 and later, runtime receivers take an export flag; NOT_EXPORTED keeps
			// broadcasts from other apps out.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(receiver, intentFilter);
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Drops queued messages so none are handled after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		if (receiver != null && receiverRegistered) {
			receiverRegistered = false;
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}
	/**
	 * A network failure only shows a toast; the map stays as it is.
	 */
	@Override
	public void onFailure(Object json) {
		ToastUtil.show(activityContext, getString(R.string.request_failured));
	}
	@Override
	public void onSuccess(Object json) {
		if (json instanceof CommonJson) {
			CommonJson model = (CommonJson) json;
			// Error "0" means the request was accepted; any other code shows the failure toast.
			if (model.getError().equals("0")) {
				ToastUtil.show(activityContext, getString(R.string.request_success));
			} else {
				ToastUtil.show(activityContext, getString(R.string.request_failured));
			}
		}
	}
}
