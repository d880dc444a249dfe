/*
 * Lets the user create or edit a geofence for the current watch on a Baidu map and save it to the
 * server. The fence comes as a FencesJsonModel in the intent or is built with defaults. Its centre
 * is picked by long-pressing the map or by a city keyword search, and both routes go through
 * reverse geocoding, whose callback sets fenceLocation and draws the circle. The distance wheel
 * and the type dialog act on fenceLevel and the fence type, and saving posts the fence and closes
 * the screen when the server answers error "0". targetLocation, never assigned in this class, is
 * drawn as a marker.
 */
package com.drarivia.watch.activity.baidu.map;

import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMapLongClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult.AddressComponent;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FenceHttp;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.http.json.LocationHttp;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.WheelNumberAdapter;

import java.util.HashMap;

public class SettingFenceBaiduActivity extends BaseActivity implements OnClickListener, OnMapClickListener, OnMapLongClickListener,
        OnMarkerClickListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener, BaseHttpResponseListenerInterface {
    private TitleBarRelativeLayout titleBar;
    private TextView typeText;
    TextView distText;
    Dialog actionDialog;
    private Button firstOptionButton, secondOptionButton, thirdOptionButton;
    PoiSearch poiSearch;
    WheelView wheelView;
    private Dialog wheelDialog;
    private Button searchButton;
    private EditText searchInput;
    private LatLng fenceLocation = null;
    /**
     * targetLocation is drawn as a marker whose address can be shown in an info window. While
     * pendingLocation is non-null, the next reverse geocode result is cached as its address
     * instead of moving the fence.
     */
    LatLng targetLocation = null, pendingLocation = null;
    BaiduMap baiduMap = null;
    MapView mapView = null;
    private String equipmentId;
    /**
     * Addresses keyed by coordinate. They are filled from reverse geocode results for
     * pendingLocation and read by showAddressInfo; a point with no entry gets no info window.
     */
    HashMap<LatLng, String> addressCache = new HashMap<>();
    FencesJsonModel fence;
    private FenceHttp fenceHttp;
    private LocationHttp locationHttp;
    /**
     * Distance step: the stored distance equals (fenceLevel + 1) * 50, so the default 3 matches
     * the default distance "200"; it is also the wheel's starting item.
     */
    int fenceLevel = 3;
    GeoCoder geoCoder = null;
    private IntentFilter intentFilter;
    private FenceLocationReceiver receiver;
    private boolean receiverRegistered = false;
    Handler handler = new BaiduLocationHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_fence_baidu);
        // Without a current device there is no equipment id to build or save a fence for, so the
        // screen closes before any view or SDK object is set up; the null checks in onDestroy
        // cover this early exit.
        if (app.currentDevice == null) {
            finish();
            return;
        }
        equipmentId = app.currentDevice.eqId;
        // The fence to edit arrives as the serializable "model" extra; null means a new fence is
        // being created.
        fence = (FencesJsonModel) this.getIntent().getSerializableExtra("model");
        Log.d("FenceLog", "model=" + fence);
        if (fence == null) {
            // A new fence gets type "2", distance "200", this device's id and the account's user
            // id.
            fence = new FencesJsonModel();
            fence.setEqId(equipmentId);
            fence.setUserId(
                    AccountPrefs.getPref(activityContext, "userId"));
            fence.setType("2");
            fence.setDist("200");
        } else {
            if (fence.getLat() != null && fence.getLnt() != null) {
                // Stored lat and lnt are parsed as plain degrees; if either is missing,
                // fenceLocation stays null and saving is refused until a centre is picked.
                double pointx = Double.parseDouble(fence.getLat());
                double pointy = Double.parseDouble(fence.getLnt());
                fenceLocation = new LatLng(pointx, pointy);
            }
            // 强制转为二次电子围栏
            if (!fence.getType().equals("1")) {
                fence.setType("2");
            }
            // Maps the stored distance to a wheel step: "200" gives 200 / 50 - 1 = 3 and "50"
            // gives 0; integer division drops any remainder, so "220" also gives 3.
            fenceLevel = Integer.parseInt(fence.getDist()) / 50 - 1;
        }
        titleBar = (TitleBarRelativeLayout) this.findViewById(R.id.title);
        mapView = (MapView) findViewById(R.id.setting_fence_map);
        typeText = (TextView) findViewById(R.id.setting_fence_type);
        distText = (TextView) findViewById(R.id.setting_fence_distance);
        searchButton = (Button) findViewById(R.id.search);
        searchInput = (EditText) findViewById(R.id.search_input);
        titleBar.setTitle(getString(R.string.setting_fence));
        titleBar.setRightText(getString(R.string.save));
        titleBar.setRightClickListener(this);
        mapView.showScaleControl(true);
        mapView.showZoomControls(true);
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMarkerClickListener(this);
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        baiduMap.setOnMapLongClickListener(this);
        typeText.setOnClickListener(this);
        distText.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // An existing centre is not drawn directly. It is reverse geocoded, and the callback
        // replaces fenceLocation with the returned location, then draws the circle and zooms.
        if (fenceLocation != null) {
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                    .location(fenceLocation);
            geoCoder.reverseGeoCode(reverseGeoCodeOption);
        }
        updateTypeLabel();
        // The label shows the raw stored string such as "200", not the wheel step.
        distText.setText(fence.getDist());
        fenceHttp = new FenceHttp();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.drarivia.watch.single.ind");
        receiver = new FenceLocationReceiver(this, (byte) 0);
        receiverRegistered = true;
        // The flag lets onDestroy unregister only a receiver that was actually registered.
        this.registerReceiver(receiver, intentFilter);
        locationHttp = new LocationHttp();
        // Asks the server for a single location of the watch; both callbacks are empty, so the
        // HTTP reply itself is ignored here.
        locationHttp.httpPostSingle(this.activityContext, new BaseHttpResponseListenerInterface() {

            @Override
            public void onSuccess(Object jsonObj) {
            }

            @Override
            public void onFailure(Object jsonObj) {
            }
        }, equipmentId, CommonJson.class);
        app.startLocation();
    }

    /**
     * Shows the cached address of latLng in an info window built from the device marker layout,
     * with its other text views hidden. With no cached address it does nothing, so the window
     * appears only after a lookup for that point has completed.
     */
    private void showAddressInfo(LatLng latLng) {
        if (addressCache.containsKey(latLng)) {
            // 在信息窗口中显示
            View addressLayout = LayoutInflater.from(activityContext).inflate(
                    R.layout.device_marker_info, null);
            TextView nameText = (TextView) addressLayout.findViewById(R.id.device_marker_name);
            TextView timeText = (TextView) addressLayout.findViewById(R.id.device_name);
            TextView addressText = (TextView) addressLayout
                    .findViewById(R.id.device_marker_address);
            TextView typeText = (TextView) addressLayout.findViewById(R.id.device_address);
            nameText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            typeText.setVisibility(View.GONE);
            addressText.setText(addressCache.get(latLng));
            // The y offset of -80 places the window above the point rather than over the marker.
            InfoWindow mInfoWindow = new InfoWindow(addressLayout, latLng, -80);
            baiduMap.showInfoWindow(mInfoWindow);
            infoWindowShown = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                String keyWord = searchInput.getText().toString();
                // A blank or whitespace-only keyword is refused before any search is made.
                if (keyWord == null || keyWord.trim().length() <= 0) {
                    ToastUtil.show(activityContext, getString(R.string.device_name_required));
                } else {
                    // The search is limited to app.cityName; without a city it is not attempted at
                    // all.
                    if (app.cityName != null && app.cityName.length() > 0) {
                        String cityName = app.cityName;
                        // pageCapacity(1) asks for a single result, so onGetPoiResult normally
                        // reverse geocodes one point, which then becomes the fence centre.
                        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption()
                                .city(cityName).keyword(keyWord.trim()).pageCapacity(1)
                                .pageNum(1);
                        poiSearch.searchInCity(poiCitySearchOption);
                    } else {
                        ToastUtil.show(activityContext, getString(R.string.fence_location_invalid));
                    }
                }
                break;
            case R.id.setting_fence_distance:
                LayoutInflater wheelInflater = getLayoutInflater();
                View wheel = wheelInflater.inflate(R.layout.wheel_dialog, null);
                wheelView = (WheelView) wheel.findViewById(R.id.number_wheel);
                WheelNumberAdapter numberAdapter = new WheelNumberAdapter(this);
                wheelView.setWheelAdapter(numberAdapter);
                wheelView.initStyle();
                int textSize = getResources().getInteger(R.integer.wheel_text_size);
                wheelView.setTextSize(textSize);
                wheelView.setWheelBackground(R.drawable.alpha_bg);
                wheelView.applyStyle();
                // The wheel opens on the current step; changes are delivered to
                // FenceDistanceListener.
                wheelView.setCurrentItem(fenceLevel);
                wheelView.refresh();
                wheelView.addChangingListener(new FenceDistanceListener(this));
                wheelDialog = new Dialog(this, R.style.options_dialog);
                // The dialog is as wide as the screen, and setting y to the screen height pushes
                // it toward the bottom edge.
                wheelDialog.setContentView(wheel, new ViewGroup.LayoutParams(
                        this.getWindowManager().getDefaultDisplay().getWidth(),
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                Window wheelWindow = wheelDialog.getWindow();
                wheelWindow.setWindowAnimations(R.style.options_dialog_animation);
                WindowManager.LayoutParams wlp = wheelWindow.getAttributes();
                wlp.x = 0;
                wlp.y = this.getWindowManager().getDefaultDisplay().getHeight();
                wheelDialog.onWindowAttributesChanged(wlp);
                wheelDialog.setCanceledOnTouchOutside(true);
                wheelDialog.show();
                break;
            case R.id.setting_fence_type:
                LayoutInflater actionInflater = getLayoutInflater();
                View action = actionInflater.inflate(R.layout.choose_action, null);
                firstOptionButton = (Button) action.findViewById(R.id.first_option);
                secondOptionButton = (Button) action.findViewById(R.id.second_option);
                thirdOptionButton = (Button) action.findViewById(R.id.choose_action_cancel);
                firstOptionButton.setOnClickListener(new FenceTypeTwoListener(this));
                secondOptionButton.setOnClickListener(new FenceTypeOneListener(this));
                thirdOptionButton.setOnClickListener(new FenceDismissListener(this));
                actionDialog = new Dialog(this, R.style.options_dialog);
                actionDialog.setContentView(action, new ViewGroup.LayoutParams(this.getWindowManager()
                        .getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
                Window actionWindow = actionDialog.getWindow();
                actionWindow.setWindowAnimations(R.style.options_dialog_animation);
                WindowManager.LayoutParams actionLayout = actionWindow.getAttributes();
                actionLayout.x = 0;
                actionLayout.y = this.getWindowManager().getDefaultDisplay().getHeight();
                actionDialog.onWindowAttributesChanged(actionLayout);
                actionDialog.setCanceledOnTouchOutside(true);
                actionDialog.show();
                break;
            case R.id.view_titlebar_relative_right_text:
                // 请求接口设置围栏
                if (fenceLocation != null) {
                    Log.d("FenceLog", "fenceLng.latitude=" + fenceLocation.latitude + "/fenceLng.longitude=" + fenceLocation.longitude);
                    fence.setLat(String.valueOf(fenceLocation.latitude));
                    fence.setLnt(String.valueOf(fenceLocation.longitude));
                    Log.d("FenceLog", "model.getLat()=" + fence.getLat() + "model.getLng()"
                            + fence.getLnt() + "/type=" + fence.getType());
                    fenceHttp.httpPostUpdateFences(activityContext, this, fence, CommonJson.class);
                } else {
                    ToastUtil.show(activityContext, getString(R.string.fence_location_invalid));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the map view, both search objects and the receiver; each is null-checked
        // because onCreate may have returned early.
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        if (receiverRegistered && receiver != null) {
            this.unregisterReceiver(receiver);
            receiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        Log.d("FenceLog", "geoCodeResult ");
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A failed search or a result without a POI list shows the invalid-location toast; an
        // empty list only clears the map.
        if (poiResult != null && poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult.getAllPoi() != null) {
                baiduMap.clear();
                for (PoiInfo poi : poiResult.getAllPoi()) {
                    if (poi != null) {
                        // Each POI is only reverse geocoded here; its location becomes the fence
                        // centre when that result comes back, provided pendingLocation is null at
                        // that moment.
                        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                                .location(poi.location);
                        geoCoder.reverseGeoCode(reverseGeoCodeOption);
                    }
                }
            } else {
                ToastUtil.show(activityContext, getString(R.string.fence_location_invalid));
            }
        } else {
            ToastUtil.show(activityContext, getString(R.string.fence_location_invalid));
        }
    }

    /**
     * Every reverse geocode through the shared GeoCoder ends here: the initial fence, the long
     * press and the search. Whether pendingLocation is non-null at callback time alone decides if
     * a result becomes a cached address or a new fence centre.
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        Log.d("FenceLog", "onGetReverseGeoCodeResult ");
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getLocation() != null) {
            // Clearing removes the old circle and marker before either branch draws.
            baiduMap.clear();
            StringBuffer buffer = new StringBuffer();
            AddressComponent addressDetail = reverseGeoCodeResult.getAddressDetail();
            // The address is the province, city, street and street number joined without
            // separators.
            buffer.append(addressDetail.province).append(addressDetail.city)
                    .append(addressDetail.street).append(addressDetail.streetNumber);
            ToastUtil.show(activityContext, "坐标地址解析=" + buffer.toString());
            if (pendingLocation != null) {
                addressCache.put(pendingLocation, buffer.toString());
                pendingLocation = null;
                drawOverlays();
            } else {
                fenceLocation = reverseGeoCodeResult.getLocation();
                LatLng fenceLocation = this.fenceLocation;
                // The radius is half the stored distance: fenceLevel 3 gives (3 + 1) * 50 / 2 =
                // 100.
                int mRadius = ((fenceLevel + 1) * 50) / 2;
                CircleOptions fenceOptions = new CircleOptions().fillColor(
                        getResources().getColor(R.color.half_transparent_blue))
                        .center(fenceLocation).radius(mRadius);
                baiduMap.addOverlay(fenceOptions);
                float zoom = baiduMap.getMapStatus().zoom;
                MapStatusUpdate update = null;
                // Zooms in to at least level 18 but keeps a closer zoom the user already has.
                if (zoom < 18) {
                    update = MapStatusUpdateFactory.newLatLngZoom(fenceLocation, 18);
                } else {
                    update = MapStatusUpdateFactory.newLatLngZoom(fenceLocation, zoom);
                }
                baiduMap.animateMapStatus(update, 500);
                // The clear above removed the target marker, so it is added again here.
                if (targetLocation != null) {
                    BitmapDescriptor bd = BitmapDescriptorFactory
                            .fromResource(R.drawable.icon_gcoding);
                    MarkerOptions targetOptions = new MarkerOptions().position(targetLocation)
                            .icon(bd);
                    baiduMap.addOverlay(targetOptions);
                }
            }
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A plain map tap only closes an open info window; it never moves the fence.
        if (infoWindowShown) {
            baiduMap.hideInfoWindow();
            infoWindowShown = false;
        }
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        // A long press picks a new fence centre through reverse geocoding; the callback sets
        // fenceLocation from the location the geocoder returns.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption()
                .location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Toggles the address window for targetLocation; returning false leaves the tap
        // unconsumed.
        if (!infoWindowShown) {
            showAddressInfo(targetLocation);
        } else {
            baiduMap.hideInfoWindow();
            infoWindowShown = false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Forwards pause and resume to the MapView so the map follows the activity lifecycle.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onFailure(Object jsonResult) {
        ToastUtil.show(this.activityContext, this.getString(R.string.fence_add_error));
    }

    @Override
    public void onSuccess(Object jsonResult) {
        // Only CommonJson replies are handled: error "0" means saved and closes the screen, while
        // any other code keeps the screen open with a toast.
        if (jsonResult instanceof CommonJson) {
            if (((CommonJson) jsonResult).getError().equals("0")) {
                finish();
            } else {
                ToastUtil.show(this.activityContext, this.getString(R.string.fence_add_error));
            }
        }
    }

    /**
     * Redraws the fence circle and target marker from current state after clearing the map. With a
     * fence, the map pans to it without changing zoom. The target zooms the map to 18 only when
     * there is no fence, so the fence stays centred when both exist, and an open info window is
     * rebuilt for targetLocation.
     */
    final void drawOverlays() {
        baiduMap.clear();
        LatLng mapCenter = null;
        if (fenceLocation != null) {
            mapCenter = fenceLocation;
            int mRadius = ((fenceLevel + 1) * 50) / 2;
            CircleOptions fenceOptions = new CircleOptions().fillColor(
                    getResources().getColor(R.color.half_transparent_blue)).center(mapCenter)
                    .radius(mRadius);
            baiduMap.addOverlay(fenceOptions);
            // 改变地图组件当前显示状态
            MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(mapCenter);
            baiduMap.animateMapStatus(update, 500);
        }
        if (targetLocation != null) {
            mapCenter = targetLocation;
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
            MarkerOptions option = new MarkerOptions().position(mapCenter).icon(bitmap);
            // 在地图上添加Marker
            baiduMap.addOverlay(option);
            if (infoWindowShown) {
                showAddressInfo(targetLocation);
            }
            if (fenceLocation == null) {
                // 改变地图组件当前显示状态
                MapStatusUpdate update = MapStatusUpdateFactory.newLatLngZoom(mapCenter, 18);
                baiduMap.animateMapStatus(update, 500);
            }
        }
    }

    /**
     * Records whether an info window is open so map and marker taps can toggle it.
     */
    private boolean infoWindowShown = false;

    public final void updateTypeLabel() {
        // Type "2" shows the close text and "1" the open text; any other type leaves the label
        // unchanged.
        if (fence.getType().equals("2")) {
            typeText.setText(getString(R.string.close));
        } else if (fence.getType().equals("1")) {
            typeText.setText(getString(R.string.open));
        }
    }
}
