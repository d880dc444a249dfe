/*
 * Shows one LocationRecord, passed in the intent extra "model", as a marker with an info window on
 * a Baidu map. onCreate converts the record's latitude and longitude strings to devicePoint
 * through GpsCoordinateHelper and draws it with showLocationOnMap. It also registers a receiver
 * for the two my.location broadcast actions, and the locate button calls app.startLocation().
 * autoZoom and trackPoint decide where showLocationOnMap moves the camera. The receiver and the
 * handler's queue are released in onDestroy.
 */
package com.drarivia.watch.activity.baidu.map;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.view.DateBottomRelativeLayout;
import com.drarivia.watch.view.TitleBarRelativeLayout;

public class LocationDetailBaiduActivity extends BaseActivity implements
        View.OnClickListener {
    private TitleBarRelativeLayout titleBar;
    private DateBottomRelativeLayout dateBar;
    private TextView locateButton;

    BaiduMap baiduMap = null;
    MapView mapView = null;
    GeoCoder geoCoder = null;
    String defaultTitle = "";
    /**
     * Record from the intent; when present, it supplies the four info-window lines.
     */
    private LocationRecord locationRecord;

    //广播
    private boolean receiverRegistered = false;
    private IntentFilter filter;
    private LocationDetailReceiver receiver;
    /**
     * Record position after GPS conversion; null when the intent carried no record, in which case
     * no marker is drawn.
     */
    private LatLng devicePoint = null;
    /**
     * Second point the camera can follow; used only once autoZoom is false.
     */
    LatLng trackPoint = null;
    //是否每次更新后自动缩放
    boolean autoZoom = true;
    //标注点的title
    private String markerTitle = "GPSLoacion";


    Handler handler = new LocationDetailHandler(this);

    //在地图上刷新位置
    final void showLocationOnMap() {
        // Clears every overlay and redraws from the fields. With autoZoom true, the camera centres
        // on devicePoint at zoom 16. Once autoZoom is false and trackPoint is set, it centres on
        // trackPoint at zoom 16 instead, while the device marker is still drawn. With autoZoom
        // true and no devicePoint, or autoZoom false and no trackPoint, the camera stays put.
        baiduMap.clear();

        if (trackPoint != null && !autoZoom) {
            //移动到trackPoint
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(trackPoint, 16);
            baiduMap.animateMapStatus(mapStatusUpdate, 500);
        }
        if (devicePoint != null) {
            //自定义Marker图标
            BitmapDescriptor startBitmap = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding);
            //加上标注，自定义资源文件，标题
            OverlayOptions startOption = new MarkerOptions()
                    .position(devicePoint).icon(startBitmap).title(markerTitle);
            baiduMap.addOverlay(startOption);

            if (locationRecord != null) {
                // Each line fills a localized format string with one record field, and the window
                // is anchored at devicePoint with a -80 offset.
                View view = LayoutInflater.from(activityContext).inflate(
                        R.layout.baidu_map_location_item, null);
                TextView locationType = (TextView) view
                        .findViewById(R.id.map_location_type);
                TextView locationTime = (TextView) view
                        .findViewById(R.id.map_location_time);
                TextView locationAddress = (TextView) view
                        .findViewById(R.id.map_location_address);
                TextView locationBattery = (TextView) view
                        .findViewById(R.id.map_location_battery);
                //显示定位类型
                locationType.setText(String.format(
                        getString(R.string.current_location_type),
                        locationRecord.getLocationType()));
                //显示地址
                locationAddress.setText(String.format(
                        getString(R.string.current_location_address),
                        locationRecord.getAddress()));
                //显示电量
                locationBattery.setText(String.format(
                        getString(R.string.current_location_battery),
                        locationRecord.getBattery()));
                //显示更新时间
                locationTime.setText(String.format(
                        getString(R.string.current_location_time),
                        locationRecord.getLocation_time()));

                InfoWindow info = new InfoWindow(view, devicePoint, -80);
                baiduMap.showInfoWindow(info);
            }

            if (autoZoom) {
                //移动到设备点
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                        .newLatLngZoom(devicePoint, 16);
                baiduMap.animateMapStatus(mapStatusUpdate, 500);
            }
        }
    }

    // After the phone's own fix the camera moves to trackPoint instead of re-centring on the record.
    final void stopFreshing() {
        autoZoom = false;
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.map_locate_button:
                // Starts location through the app object; this screen's receiver is registered for
                // the success and fail actions set up in onCreate.
                app.startLocation();
                break;
            default:
                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_location_detail_baidu);

        // The extra must be a LocationRecord under key "model". A missing extra finishes the
        // screen, but the setup below still runs with devicePoint null, so showLocationOnMap only
        // clears the map.
        locationRecord = (LocationRecord) this.getIntent()
                .getSerializableExtra("model");

        if (locationRecord == null) {
            this.finish();
        } else {
            Log.d("mapdbg", "locationRecord=" + locationRecord.getLa() + "/"
                    + locationRecord.getLo());
            // la and lo must be numeric strings, because Double.parseDouble throws on anything
            // else and on null. Latitude comes from la and longitude from lo.
            devicePoint = GpsCoordinateHelper
                    .convertFromGps(new LatLng(Double.parseDouble(locationRecord
                            .getLa()), Double.parseDouble(locationRecord.getLo())));

            Log.d("mapdbg", "ldeviceLalng=" + devicePoint);
        }

        this.titleBar = (TitleBarRelativeLayout) findViewById(R.id.activity_title_bar);
        this.mapView = (MapView) findViewById(R.id.bdmapview);

        // 日期选择栏
        this.dateBar = (DateBottomRelativeLayout) findViewById(R.id.date_bar_container);
        this.locateButton = (TextView) findViewById(R.id.map_locate_button);

        // 设置标题和点击右按钮事件
        this.titleBar.setTitle(this.getString(R.string.current_point));
        this.titleBar.setRightClickListener(this);
        // The right button is hidden, so the click listener set on it just above is not reachable
        // on this screen.
        this.titleBar.setRightVisibility(View.GONE);

        // 隐藏日期栏
        this.dateBar.hideView();

        //地图是否显示缩放按钮
        mapView.showScaleControl(true);
        mapView.showZoomControls(true);

        this.baiduMap = this.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        locateButton.setOnClickListener(this);

        //标注设备当前位置
        showLocationOnMap();
        // 注册广播接收器
        filter = new IntentFilter();
        filter.addAction("com.drarivia.watch.my.location.success");
        filter.addAction("com.drarivia.watch.my.location.fail");
        receiver = new LocationDetailReceiver(this, (byte) 0);
        // The flag is set before registering so onDestroy's check sees it; onDestroy clears it
        // before unregistering, so the receiver is unregistered at most once.
        receiverRegistered = true;
        this.registerReceiver(receiver, filter);

    }

    /**
     * Releases the MapView and drops queued handler messages so none are handled after
     * destruction, then unregisters the receiver.
     */
    protected void onDestroy() {
        mapView.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (receiver != null && receiverRegistered) {
            receiverRegistered = false;
            this.unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * The MapView is paused and resumed together with the activity.
     */
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    protected void onResume() {
        mapView.onResume();
        super.onResume();

    }

}
