/*
 * Shows one saved location record, passed in the intent extra "model", as a single marker on a
 * Google map. Its la and lo strings are parsed as plain degrees, the form in which the
 * single-location screen saves them after dividing by 1,000,000. The marker's info window shows
 * the record's type, address, battery and time. A tap on the window toggles it, and the locate
 * button hands the map to the location helper.
 */
package com.drarivia.watch.activity.google.map;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.view.DateBottomRelativeLayout;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * 功能描述: 单次定位
 * 
 */
public class LocationDetailGoogleActivity extends BaseActivity implements View.OnClickListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
	/**
	 * Set once in onCreate; the info window reads all of its text from this record.
	 */
	private LocationRecord locationRecord;
	Marker deviceMarker;// 设备标记点
	private LatLng deviceLatLng = null;// 设备所在点
	LocationHelper addressResolver;
	GoogleMap googleMap;
	private TitleBarRelativeLayout titleBar;// 选择设备标题
	private DateBottomRelativeLayout dateBar;// 选择时间标题
	private TextView locateButton;// 定位
	String eqId = "";
	/**
	 * Returns the same record view for whatever marker is passed, since deviceMarker is the only
	 * marker added. Each line fills a format string resource with one record field.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		   View infoContent = LayoutInflater.from(activityContext).inflate(R.layout.map_info, null);
		   TextView lacationType = (TextView) infoContent.findViewById(R.id.map_info_window_lacationType);
	       TextView address = (TextView) infoContent.findViewById(R.id.map_info_window_address);
	       TextView battery = (TextView) infoContent.findViewById(R.id.map_info_window_battery);
	       TextView time = (TextView) infoContent.findViewById(R.id.map_info_window_time);
	       lacationType.setText(String.format(getString(R.string.location_type), locationRecord.getLocationType()));
	       address.setText(String.format(getString(R.string.address_wz), locationRecord.getAddress()));
	       battery.setText(String.format(getString(R.string.battery_quantity), locationRecord.getBattery()));
	       time.setText(String.format(getString(R.string.location_time), locationRecord.getLocation_time()));

	       return infoContent;
	}
	/**
	 * Each tap toggles the device marker's window open or closed.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		if (deviceMarker.isInfoWindowShown()) {
			deviceMarker.hideInfoWindow();
		} else {
			deviceMarker.showInfoWindow();
		}
	}
	/**
	 * Only the locate button is wired to this listener; other ids do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_location_locate: // 定位到设备所在点
			addressResolver.locateDevice(googleMap);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_location_detail_google);
		locationRecord = (LocationRecord) getIntent().getSerializableExtra("model");// 获取定位记录
		// With no record the activity finishes and deviceLatLng stays null, so the marker block
		// below adds nothing.
		if (locationRecord == null) {
			finish();
		} else {
			// For example, la "22.543" and lo "114.057" give the point (22.543, 114.057) with no
			// scaling.
			deviceLatLng = new LatLng(Double.parseDouble(locationRecord.getLa()), Double.parseDouble(locationRecord.getLo()));
		}
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.activity_location_titlebar);
		dateBar = (DateBottomRelativeLayout) findViewById(R.id.activity_location_date);
		locateButton = (TextView) findViewById(R.id.activity_location_locate);
		titleBar.setTitle(getString(R.string.single_location_detail));
		// This screen has no device picker or date choice, so the right title item and the date
		// bar are hidden.
		titleBar.setRightVisibility(View.GONE);
		dateBar.hideView();
		locateButton.setOnClickListener(this);
		// The single-argument helper is used here because this screen requests no addresses; the
		// record already carries one.
		addressResolver = new LocationHelper(this);
		MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.activity_location_mapview);
		// getMap may return null before the map is ready; both blocks below check for it.
		googleMap = mapFragment.getMap();
		if (googleMap != null) {
			googleMap.setMyLocationEnabled(true);
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			googleMap.setInfoWindowAdapter(this);
			googleMap.setOnInfoWindowClickListener(this);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
		}
		if (googleMap != null) {
			// Clears anything left on the map so the device marker is the only one.
			googleMap.clear();
			if (deviceLatLng != null) {
				Log.d("lzf", "-----deviceLalng--------=" + deviceLatLng);
				MarkerOptions deviceMarkerOption = new MarkerOptions();
				deviceMarkerOption.position(deviceLatLng);
				BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.locatered);
				deviceMarkerOption.icon(bitmapDescriptor);
				deviceMarker = googleMap.addMarker(deviceMarkerOption);
				// Zoom 18 centres closely on the recorded point.
				LocationHelper.moveCamera(googleMap, deviceLatLng, 18);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
