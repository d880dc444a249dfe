/*
 * Shows the current device's location history for a date range on a Baidu map. onCreate sets the
 * range from midnight today to now and calls requestTrackList, which clears the map and address
 * cache and posts an HTTP query. onSuccess and onFailure hand message codes to the handler.
 * drawTrack, given a point list, lays down the polyline and the start and end markers. Reverse
 * geocoding fills addressCache for the start point and then, chained from the result callback, for
 * the end point. onMarkerClick reads that cache to show an info window.
 */
package com.drarivia.watch.activity.baidu.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.HistoryTrackHttp;
import com.drarivia.watch.http.json.HistoryTrackJson;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.view.DateBottomRelativeLayout;
import com.drarivia.watch.view.DateRangeDialog;
import com.drarivia.watch.view.DeviceSelectListener;
import com.drarivia.watch.view.DeviceSelectPopup;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.List;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own click, map, marker, geocoder, HTTP and device-picker listener, so every callback
 * below works on this one instance's fields.
 */
public class HistoryTrackBaiduActivity extends BaseActivity
        implements View.OnClickListener, OnMapClickListener,
        OnMarkerClickListener, OnGetGeoCoderResultListener,
        BaseHttpResponseListenerInterface, DeviceSelectListener {
    private TitleBarRelativeLayout titleBar;
    private TextView dateText;
    private String deviceId;
    private DateBottomRelativeLayout dateBar;
    /**
     * Point whose reverse-geocode request is in flight; the result callback stores the address
     * under it, so it must be set before each reverseGeoCode call.
     */
    private LatLng geoPoint;
    private HistoryTrackHttp trackHttp;
    BaiduMap baiduMap = null;
    MapView mapView = null;
    GeoCoder geoCoder = null;
    /**
     * 保存gps地址与lalng对应的map
     */
    private Map<LatLng, String> addressCache = new HashMap<>();

    /**
     * Marker titles double as tags: onMarkerClick ignores untitled markers and shows the start
     * label only for startTitle, using the end label for any other title.
     */
    String startTitle = "first_title";
    String endTitle = "end_title";

    /**
     * Query range; onCreate sets both before the first request, and requestTrackList formats them
     * to minute precision.
     */
    Date startDate, endDate;
    /**
     * Set by onSuccess from every HistoryTrackJson response, whatever its error code.
     */
    HistoryTrackJson trackResult;
    /**
     * Endpoints of the last drawn track; onGetReverseGeoCodeResult compares geoPoint with
     * firstPoint by reference to decide whether to geocode lastPoint next.
     */
    private LatLng firstPoint = null;
    private LatLng lastPoint = null;
    /**
     * Receives what=0 for a successful response and what=1 for an error code or a failed request;
     * onDestroy removes anything still queued.
     */
    private Handler handler = new TrackHandler(this);

    /**
     * Copies the selected device's title into the title bar's right text, which is also the
     * control that opens the device picker.
     */
    private void setTitleFromDevice() {
        if (app.currentDevice != null) {
            this.titleBar.setRightText(app.currentDevice.eqTitle);
        }
    }

    /**
     * Created on the first tap of the title bar's right text and reused afterwards.
     */
    DeviceSelectPopup devicePicker;

    /**
     * Called after a device is picked: refresh the title, then reload the track for the new device
     * over the same date range.
     */
    @Override
    public final void onSelected() {
        setTitleFromDevice();
        this.requestTrackList();
    }

    // 同步轨迹
    public final void drawTrack(List<LatLng> linePoints) {
        // Does nothing for a null or empty list or after onDestroy has nulled baiduMap; otherwise
        // old overlays are cleared before drawing.
        if (linePoints == null || linePoints.size() <= 0
                || baiduMap == null) {
            return;
        }
        baiduMap.clear();
        //自定义起点和终点图标
        BitmapDescriptor startBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.track_start);
        BitmapDescriptor endBitmap = BitmapDescriptorFactory
                .fromResource(R.drawable.track_end);

        // A single point gets only the start marker. With two or more points, for example A, B, C,
        // a polyline A-B-C is drawn with A marked as start and C as end. Both branches zoom to the
        // first point at level 20 over 500 ms.
        if (linePoints.size() == 1) {
            //轨迹点只有一个
            firstPoint = linePoints.get(0);
            // Only the start point is geocoded here; the end point is requested from
            // onGetReverseGeoCodeResult once the start address arrives, since geoPoint holds a
            // single pending point.
            if (!addressCache.containsKey(firstPoint)) {
                geoPoint = firstPoint;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(geoPoint));
            }
            //显示图标
            OverlayOptions startOption = new MarkerOptions()
                    .position(firstPoint).icon(startBitmap).title(startTitle);
            baiduMap.addOverlay(startOption);
            //移动到当前点
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(firstPoint, 20);
            baiduMap.animateMapStatus(mapStatusUpdate, 500);
        } else {
            //画轨迹
            int size = linePoints.size();
            firstPoint = linePoints.get(0);
            lastPoint = linePoints.get(size - 1);
            if (!addressCache.containsKey(firstPoint)) {
                geoPoint = firstPoint;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(geoPoint));
            }
            OverlayOptions lineOptions = new PolylineOptions()
                    .width(8)
                    .color(this.activityContext.getResources().getColor(
                            R.color.light_blue)).points(linePoints);
            baiduMap.addOverlay(lineOptions);
            //显示图标

            OverlayOptions startOption = new MarkerOptions()
                    .position(firstPoint).icon(startBitmap).title(startTitle);
            baiduMap.addOverlay(startOption);
            OverlayOptions endOption = new MarkerOptions()
                    .position(lastPoint).icon(endBitmap).title(endTitle);
            baiduMap.addOverlay(endOption);
            //移动到当前点
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLngZoom(firstPoint, 20);
            baiduMap.animateMapStatus(mapStatusUpdate, 500);
        }
    }

    /**
     * Clearing addressCache here forces fresh geocoding for the next drawn track. Both dates are
     * sent as "yyyy-MM-dd HH:mm" strings, so a start at midnight is sent as its date followed by
     * "00:00". The response arrives in onSuccess or onFailure because this activity is passed as
     * the listener.
     */
    public final void requestTrackList() {
        baiduMap.clear();
        addressCache.clear();
        // Assumes a selected device; a null currentDevice throws here.
        deviceId = this.app.currentDevice.eqId;
        String start = DateFormatter.format(this.startDate,
                "yyyy-MM-dd HH:mm");
        String end = DateFormatter.format(this.endDate, "yyyy-MM-dd HH:mm");

        // The on-screen range uses the localized data_FORMAT0 pattern and the date_to separator
        // rather than the request format.
        String dateString = DateFormatter.format(this.startDate, this.getString(R.string.data_FORMAT0))
                + "  " + this.getString(R.string.date_to) + "  "
                + DateFormatter.format(this.endDate, this.getString(R.string.data_FORMAT0));

        //显示点击的日期
        dateText.setText(dateString);
        trackHttp.httpPostGetHistoryTrackList(this.activityContext,
                this, LoginAccountInfo.getUserIdString(), this.deviceId,
                start, end, HistoryTrackJson.class);
    }

    //移动到当前选择地址
    public final void moveToDevice() {
        // Pans to the app's last known position without changing the zoom; skipped when no
        // position is known or the map is gone.
        if (this.app.lastLatLng != null && baiduMap != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                    .newLatLng(this.app.lastLatLng);
            baiduMap.animateMapStatus(mapStatusUpdate, 500);
        }
    }


    public void onClick(View v) {

        switch (v.getId()) {
            // The title bar's right text opens the shared device picker; the date label opens a
            // new range dialog each time, preloaded with the current range.
            case R.id.view_titlebar_relative_right_text:
                if (devicePicker == null) {
                    devicePicker = new DeviceSelectPopup(this, this.app);
                }
                devicePicker.showAt(activityContext, this.titleBar.getRightButton());
                break;
            case R.id.bdmap_date_range: {
                DateRangeDialog dateSelectDailog = new DateRangeDialog(
                        this.activityContext);
                dateSelectDailog.setDates(this.startDate, this.endDate,
                        new DateRangeClickListener(this, dateSelectDailog));
                dateSelectDailog.show();
            }
            break;
            default:
                break;
        }

    }

    /**
     * Without a bound device the screen finishes and returns before any view is set up.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_history_track_baidu);

        //判断设备是否存在绑定设备
        if (this.app.currentDevice == null) {
            this.finish();
            return;
        }
        this.trackHttp = new HistoryTrackHttp();
        this.titleBar = (TitleBarRelativeLayout) findViewById(R.id.activity_title_bar);
        this.dateBar = (DateBottomRelativeLayout) findViewById(R.id.date_bar_container);
        this.mapView = (MapView) findViewById(R.id.bdmapview);
        this.dateText = (TextView) findViewById(R.id.bdmap_date_range);

        this.titleBar.setTitle(this.getString(R.string.history_track));
        this.titleBar.setRightClickListener(this);

        this.dateText.setOnClickListener(this);

        //地图是否显示缩放按钮
        mapView.showScaleControl(true);
        mapView.showZoomControls(true);

        // Marker clicks, map clicks and geocoder results are all routed to this activity; geoCoder
        // is created before the first request because drawTrack calls it for the start point.
        this.baiduMap = this.mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);
        baiduMap.setOnMapClickListener(this);
        //轨迹地址搜索
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);

        //设置默认时间为今天0点到当前时间
        Calendar calendar = Calendar.getInstance();
        // Only hour and minute are zeroed; leftover seconds do not matter because requestTrackList
        // sends minute precision. Opened at 14:35, the range is 00:00 to 14:35 today.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);

        startDate = calendar.getTime();
        endDate = new Date();
        // 设置选择设备
        this.setTitleFromDevice();
        this.requestTrackList();
    }

    /**
     * finish() inside onCreate skips onResume and onPause but still reaches onDestroy, where
     * mapView is still null, hence the check. Removing handler messages ensures no queued message
     * is handled after destruction.
     */
    protected void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
            baiduMap = null;
            geoCoder.destroy();
            geoCoder = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * A failed request is reported with the same code 1 as a response carrying a non-zero error.
     */
    public void onFailure(Object result) {
        Message msg = handler.obtainMessage();
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        Log.d("mapdbg", "------onGetGeoCodeResult-------------");
    }

    /**
     * Builds the address by joining province, city, street and street number with no separators,
     * and caches it under geoPoint. A null result or location caches nothing and ends the chain,
     * so the end point is not geocoded. After the start point resolves, lastPoint is requested
     * next if it exists and is not yet cached.
     */
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        Log.d("mapdbg", "------onGetReverseGeoCodeResult-------------");
        if (result == null || result.getLocation() == null) {
        } else {
            StringBuffer sbf = new StringBuffer();
            AddressComponent addressData = result.getAddressDetail();
            sbf.append(addressData.province).append(addressData.city)
                    .append(addressData.street)
                    .append(addressData.streetNumber);
            Log.d("mapdbg", "sbf.toString()=" + sbf.toString());

            addressCache.put(geoPoint, sbf.toString());
            //继续解析终点地址
            if (geoPoint == firstPoint && lastPoint != null
                    && !addressCache.containsKey(lastPoint)) {
                Log.d("mapdbg", "end---------");
                geoPoint = lastPoint;
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(geoPoint));
            }

        }
    }

    /**
     * Any tap on the map outside a POI closes the open info window.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        if (infoWindowShown) {
            baiduMap.hideInfoWindow();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    //是否气泡已显示
    private boolean infoWindowShown = false;

    /**
     * Returns false on every path. A marker whose position has no cached address yet, for example
     * one tapped before geocoding finishes, shows nothing.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getTitle() == null) {
            return false;
        } else {
            //如果已经显示了气泡,清楚气泡
            if (infoWindowShown) {
                baiduMap.hideInfoWindow();
                infoWindowShown = false;
            }
            LatLng pos = marker.getPosition();
            String title = marker.getTitle();
            Log.d("mapdbg", "mapAddress=" + addressCache + "/=" + pos.latitude + "/="
                    + pos.longitude);
            if (addressCache.containsKey(pos)) {
                // Reuses the location item layout but hides type, time and battery, leaving only
                // the address line.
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

                //隐藏不显示的视图
                locationType.setVisibility(View.GONE);
                locationBattery.setVisibility(View.GONE);
                locationTime.setVisibility(View.GONE);

                //显示地址
                String toShow = title.equals(startTitle) ? this
                        .getString(R.string.first_point_address)
                        + addressCache.get(pos)
                        : this.getString(R.string.end_point_address)
                        + addressCache.get(pos);
                locationAddress.setText(toShow);

                //设置气泡坐标点
                InfoWindow info = new InfoWindow(view, pos, -60);
                baiduMap.showInfoWindow(info);
                infoWindowShown = true;
            }
        }

        return false;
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

    /**
     * Responses of any other type are ignored; error "0" posts message 0, and anything else posts
     * message 1.
     */
    public void onSuccess(Object result) {
        if (result instanceof HistoryTrackJson) {
            this.trackResult = (HistoryTrackJson) result;
            if (trackResult.getError().equals("0")) {
                handler.sendEmptyMessage(0);
            } else {
                Message msg = handler.obtainMessage();
                msg.what = 1;
                handler.sendMessage(msg);
            }

        }
    }
}
