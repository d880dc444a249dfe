/*
 * Lets the user place or edit a geofence for the current device on a Google map and save it to the
 * server. The centre comes from a map tap, the stored model or an address search; the distance
 * comes from a wheel dialog and the type from a bottom dialog. refreshMap redraws the circle and
 * the device marker from the shared fields fenceCenter, deviceLocation and fenceLevel. Geocoding
 * runs on worker threads, reports back through GeocodeListener, and hands UI work to FenceHandler.
 * Saving writes the centre into fenceModel and posts it, and a reply with error "0" closes the
 * screen.
 */
package com.drarivia.watch.activity.google.map;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FenceHttp;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.http.json.LocationHttp;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.WaitDialog;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.drarivia.watch.view.wheel.WheelView;
import com.drarivia.watch.view.wheel.adapter.WheelNumberAdapter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;

/**
 * 电子围栏设置界面
 * 
 */
@SuppressLint("NewApi")
@TargetApi(11)
public class SettingFenceGoogleActivity extends BaseActivity implements
		View.OnClickListener, GeocodeListener, BaseHttpResponseListenerInterface,
		GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener,
		GoogleMap.OnMapClickListener, OnMapReadyCallback {
	/**
	 * 当前页面的地图
	 */
	GoogleMap googleMap;
	/**
	 * 设备id
	 */
	private String equipmentId;

	/**
	 * 点击屏幕事件记录
	 */
	LatLng fenceCenter = null;

	/**
	 * 标记marker
	 */
	Marker marker;

	/**
	 * Created in onCreate with this activity as its listener, so both kinds of geocode thread
	 * report back here.
	 */
	LocationHelper locationHelper;
	/**
	 * 设备位置数据
	 */
	LatLng deviceLocation = null;

	/**
	 * 后台异步获取的地址都保存到这里
	 */
	HashMap<LatLng, String> addressCache = new HashMap<LatLng, String>();

	/**
	 * 尝试获取的地址
	 */
	LatLng pendingLocation = null;
	/**
	 * 输入的地址和查询按钮
	 */
	EditText searchInput;
	private Button searchButton;

	/**
	 * 广播接收定位数据
	 */
	private IntentFilter intentFilter;
	/**
	 * Listens for the single-location broadcast and is registered in onCreate only when a map is
	 * available.
	 */
	private SingleLocationReceiver receiver;
	/**
	 * Guards onDestroy so that unregisterReceiver is only called for a receiver that was actually
	 * registered.
	 */
	private boolean receiverRegistered = false;

	/**
	 * 电子围栏数据
	 */
	FencesJsonModel fenceModel;
	private TextView typeLabel;
	/**
	 * Shows the distance in metres as plain text; DistanceChangeListener copies this text back
	 * into the model.
	 */
	TextView distanceLabel;
	/**
	 * 围栏距离档位，距离为(档位+1)*50米
	 */
	int fenceLevel = 3;

	/**
	 * 围栏http
	 */
	private FenceHttp fenceHttp;
	/**
	 * Used only to ask for one device location; the useful answer arrives as a broadcast, not
	 * through its listener.
	 */
	private LocationHttp locationHttp;
	/**
	 * 等待圆圈
	 */
	WaitDialog loadingDialog;

	/**
	 * 标题栏
	 */
	private TitleBarRelativeLayout titleBar;

	/**
	 * 围栏类型选择对话框（一次性或长期围栏）
	 */
	Dialog typeDialog;
	private Button typeTwoButton;
	private Button typeOneButton;
	private Button cancelButton;
	/**
	 * 距离选择器
	 */
	WheelView wheelView;
	private Dialog wheelDialog;

	/**
	 * 接收数据的handler
	 */
	Handler handler = new FenceHandler(this);

	/**
	 * Builds the info window only from the cached address of the device location, with the date,
	 * time and GPS views hidden. With no cached address yet it returns null, which leaves the
	 * window to the map's default handling.
	 */
	@Override
	public final View getInfoWindow(Marker infoMarker) {
		/**
		 * 信息窗体布局
		 */
		View infoWindowView = LayoutInflater.from(activityContext).inflate(
				R.layout.info_window, null);
		TextView dateView = (TextView) infoWindowView
				.findViewById(R.id.info_date_text);
		TextView timeView = (TextView) infoWindowView
				.findViewById(R.id.info_time_text);
		TextView addressView = (TextView) infoWindowView
				.findViewById(R.id.address_text);
		TextView gpsTextView = (TextView) infoWindowView
				.findViewById(R.id.gps_tag_text);
		dateView.setVisibility(View.GONE);
		gpsTextView.setVisibility(View.GONE);
		timeView.setVisibility(View.GONE);
		// deviceLocation is the same object FenceHandler stored as pendingLocation, so this lookup
		// finds the address that onAddressResolved cached.
		String address = addressCache.get(deviceLocation);
		// 说明此地址已经获取，显示事先缓存的数据
		if (address != null && address.length() > 0) {
			addressView.setText(address);
			return infoWindowView;
		} else {
			return null;
		}

	}

	/**
	 * onCreate also takes the map directly through getMap, so this only redraws a centre that is
	 * already known; the map passed in is not stored.
	 */
	@Override
	public final void onMapReady(GoogleMap readyMap) {
		// 如果已经获取到围栏点击的数据，那么立即显示
		if (fenceCenter != null) {
			refreshMap(fenceCenter);
		}

	}

	/**
	 * 获取围栏经纬度回调接口
	 * 
	 * @param lanLng
	 */
	@Override
	public final void onLocationResolved(LatLng lanLng) {

		// Runs on the AddressGeocodeThread. fenceCenter is set here, but the redraw, the dialog
		// dismissal and the clearing of the input happen in FenceHandler's message 0.
		if (lanLng != null) {

			fenceCenter = lanLng;
			handler.sendEmptyMessage(0);
		} else {
			// Called on the geocoding thread: the toast and the dialog belong to the main thread.
			handler.sendEmptyMessage(2);
		}
	}

	/**
	 * 获取设备地址回调接口
	 * 
	 * @param addr
	 */
	@Override
	public final void onAddressResolved(String addr) {

		// Called on a ReverseGeocodeThread. Null or empty addresses are logged and not cached, so
		// no info window can be built for that point.
		if (addr == null) {
			// 无效地址
			Log.e("fencelog", getString(R.string.location_empty));
			return;
		}
		if (addr.length() <= 0) {
			Log.e("fencelog", getString(R.string.location_empty));
			return;
		}
		// Files the address under the point FenceHandler put in pendingLocation before it started
		// the lookup, then clears that slot.
		addressCache.put(pendingLocation, addr);
		pendingLocation = null;

	}

	/**
	 * 刷新
	 * 
	 * @param fenceCenter2
	 */
	final void refreshMap(LatLng fenceCenter2) {
		// Does nothing until a map exists. Clearing first removes the previous circle and marker,
		// so each call redraws everything from the current fields.
		if (googleMap != null) {
			/*
			 * 刷新地图
			 */
			googleMap.clear();

			/*
			 * draw circle
			 */
			if (fenceCenter2 != null) {
				// 圆的半径取围栏距离的一半
				int radius = (fenceLevel + 1) * 50 / 2;
				// Uses integer arithmetic, so level 3 gives (3+1)*50/2 = 100 metres.
				CircleOptions c = new CircleOptions();
				c = c.center(fenceCenter2)
						.strokeColor(getResources().getColor(R.color.fence_stroke_color))
						.fillColor(getResources().getColor(R.color.fence_fillcolor))
						.radius(radius);
				googleMap.addCircle(c);
				// Whenever a fence centre is set, the camera follows it at zoom 16.
				locationHelper.moveCamera(googleMap, fenceCenter2, 16f);
			}

			/*
			 * 添加设备位置标记
			 */
			if (deviceLocation != null) {
				MarkerOptions mo = new MarkerOptions();
				mo = mo.position(deviceLocation).icon(
						BitmapDescriptorFactory.fromResource(R.drawable.map_icon_fence));
				marker = googleMap.addMarker(mo);
				// When a fence centre is already set, the camera stays on it instead of jumping to
				// the device.
				if (fenceCenter == null) {
					// 使标记居中
					locationHelper.moveCamera(googleMap, deviceLocation, 16f);
				}
			}

		}
	}

	/**
	 * 设置围栏类型文本标签
	 */
	public final void updateTypeLabel() {
		// 长期围栏
		if (fenceModel.getType().equals("2")) {
			typeLabel.setText(getString(R.string.fence_type_long));

		}
		// 一次性围栏
		else if (fenceModel.getType().equals("1")) {
			// Any type other than "2" and "1" leaves the label as it was; onCreate maps every
			// stored type to one of these two.
			typeLabel.setText(getString(R.string.fence_type_once));
		}

	}

	/**
	 * A tap replaces any centre that came from the model or from an address search.
	 */
	@Override
	public final void onMapClick(LatLng clickedPoint) {
		// 点击地图设置围栏中心
		fenceCenter = clickedPoint;
		// 刷新地图
		refreshMap(fenceCenter);

	}

	/**
	 * Toggles the info window of the last device marker added by refreshMap, whichever marker was
	 * clicked.
	 */
	@Override
	public final void onInfoWindowClick(Marker clickedMarker) {
		// 切换信息窗体的显示状态
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else {
			marker.showInfoWindow();
		}

	}

	/**
	 * 监听
	 * 
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// 输入地址并查询出经纬度
		case R.id.search_button:
			// 检查是否有输入
			String address = searchInput.getText().toString();

			// Input made only of whitespace counts as empty and starts no search.
			if (address == null || address.trim().length() <= 0) {
				ToastUtil.show(activityContext, getString(R.string.fence_not_empty));
			} else {
				// 显示等待圆圈
				loadingDialog = new WaitDialog(activityContext);
				loadingDialog.show();

				// The result comes back through onLocationResolved, which posts message 0 or 2 to
				// FenceHandler, and both messages dismiss this wait dialog.
				new AddressGeocodeThread(locationHelper, address).start();
			}
			break;

		// 围栏类型选择（长期围栏或一次性围栏）
		case R.id.fence_type_label:

			View view = null;

			view = getLayoutInflater().inflate(
					R.layout.dialog_select_fence_type, null);

			typeTwoButton = (Button) view.findViewById(R.id.fence_type_two);
			typeOneButton = (Button) view.findViewById(R.id.fence_type_one);
			cancelButton = (Button) view.findViewById(R.id.cancel_btn);

			typeTwoButton.setOnClickListener(new TypeTwoClickListener(this));
			typeOneButton.setOnClickListener(new TypeOneClickListener(this));
			cancelButton.setOnClickListener(new CancelClickListener(this));

			typeDialog = new Dialog(this, R.style.dialog);
			typeDialog.setContentView(view,
					new android.view.ViewGroup.LayoutParams(getWindowManager()
							.getDefaultDisplay().getWidth(),
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			Window typeWindow = typeDialog.getWindow();
			typeWindow.setWindowAnimations(R.style.mystyle);
			WindowManager.LayoutParams typeWindowLayoutParams = typeWindow
					.getAttributes();
			// The dialog is as wide as the screen, and its y is set to the display height to place
			// it at the bottom edge.
			typeWindowLayoutParams.x = 0;
			typeWindowLayoutParams.y = getWindowManager().getDefaultDisplay()
					.getHeight();
			typeDialog.onWindowAttributesChanged(typeWindowLayoutParams);
			typeDialog.setCanceledOnTouchOutside(true);
			typeDialog.show();

			break;
		// 选择围栏半径
		case R.id.fence_distance_label:

			view = null;

			view = getLayoutInflater().inflate(R.layout.dialog_distance_change,
					null);
			wheelView = (WheelView) view.findViewById(R.id.fence_change_wv);
			WheelNumberAdapter adapter = new WheelNumberAdapter(this);
			wheelView.setViewAdapter(adapter);
			wheelView.initStyle();
			// The number of visible rows comes from a resource integer. The wheel starts at the
			// current fenceLevel, so reopening it shows the chosen distance.
			int wheelNum = getResources().getInteger(R.integer.fence_level_sum);
			wheelView.setVisibleItems(wheelNum);
			wheelView.setForegroundResource(R.drawable.wheel_val_holo_blue);
			wheelView.applyStyle();
			wheelView.setCurrentItem(fenceLevel);
			wheelView.refresh();

			// Each wheel change redraws the map at once through DistanceChangeListener.
			wheelView.addChangingListener(new DistanceChangeListener(this));

			wheelDialog = new Dialog(this, R.style.dialog);
			wheelDialog.setContentView(view,
					new android.view.ViewGroup.LayoutParams(getWindowManager()
							.getDefaultDisplay().getWidth(),
							android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
			Window wheelWindow = wheelDialog.getWindow();
			wheelWindow.setWindowAnimations(R.style.mystyle);
			WindowManager.LayoutParams wheelWindowLayoutParams = wheelWindow
					.getAttributes();
			wheelWindowLayoutParams.x = 0;
			wheelWindowLayoutParams.y = getWindowManager()
					.getDefaultDisplay().getHeight();
			wheelDialog.onWindowAttributesChanged(wheelWindowLayoutParams);
			wheelDialog.setCanceledOnTouchOutside(true);
			wheelDialog.show();

			break;
		case R.id.view_titlebar_relative_right_text:
			// 判断围栏位置是否有设置
			if (fenceCenter == null) {
				ToastUtil.show(activityContext,  getString(R.string.fence_set_location));
				break;
			}
			Log.d("fencelog", "fenceLng.latitude=" + fenceCenter.latitude
					+ "/fenceLng.longitude=" + fenceCenter.longitude);
			// Coordinates are saved as decimal-degree strings from String.valueOf, unlike the
			// millionth-degree values that arrive from the device.
			fenceModel.setLat(String.valueOf(fenceCenter.latitude));// lat
			fenceModel.setLnt(String.valueOf(fenceCenter.longitude));// lng
			Log.d("fencelog", "model.getLat()=" + fenceModel.getLat() + "model.getLng()"
					+ fenceModel.getLnt() + "/type=" + fenceModel.getType());

			// The server reply arrives in this activity's onSuccess or onFailure.
			fenceHttp.httpPostUpdateFences(activityContext, 
					SettingFenceGoogleActivity.this,
					fenceModel, CommonJson.class);

			break;

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_fence_google);

		// Without a current device there is nothing to attach a fence to, so the screen closes
		// before any view or map setup.
		if (app.currentDevice == null) {
			finish();
			return;
		}
		equipmentId = app.currentDevice.eqId;

		// A model extra means an existing fence is being edited. Without one, a new fence is built
		// below with type "2" and distance "200", which matches level 3.
		fenceModel = (FencesJsonModel) getIntent().getSerializableExtra("model");

		locationHelper = new LocationHelper(activityContext, this);

		// 新增的围栏
		if (fenceModel == null) {
			fenceModel = new FencesJsonModel();
			fenceModel.setEqId(equipmentId);
			fenceModel.setUserId(AccountPrefs.getPref(activityContext, "userId"));
			fenceModel.setType("2");
			fenceModel.setDist("200");
		}
		// 修改的围栏
		else {
			// Both coordinates must be present to restore the centre, and they are parsed as
			// decimal degrees.
			if (fenceModel.getLat() != null && fenceModel.getLnt() != null) {
				double lat = Double.parseDouble(fenceModel.getLat());
				double lng = Double.parseDouble(fenceModel.getLnt());
				fenceCenter = new LatLng(lat, lng);
			}
			// Every stored type other than "1", including unknown ones, becomes "2"; getType must
			// not return null here.
			if (!fenceModel.getType().equals("1")) {
				fenceModel.setType("2");
			}
			// Inverts the label formula (level+1)*50, so "200" gives 200/50 - 1 = 3.
			fenceLevel = Integer.parseInt(fenceModel.getDist()) / 50 - 1;
		}

		// 初始化view
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.titlebar);

		typeLabel = (TextView) findViewById(R.id.fence_type_label);
		distanceLabel = (TextView) findViewById(R.id.fence_distance_label);
		searchButton = (Button) findViewById(R.id.search_button);
		searchInput = (EditText) findViewById(R.id.address_et);
		MapFragment mapFragment = (MapFragment) getFragmentManager()
				.findFragmentById(R.id.map);

		// getMapAsync calls onMapReady later, while getMap returns a map at once if one is ready.
		// The listeners and the location request below run only when getMap returned a map.
		mapFragment.getMapAsync(this);
		googleMap = mapFragment.getMap();
		if (googleMap != null) {
			googleMap.setMyLocationEnabled(true);
			googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
			googleMap.setInfoWindowAdapter(this);
			googleMap.setOnInfoWindowClickListener(this);
			googleMap.setOnMapClickListener(this);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
		}

		titleBar.setTitle(getString(R.string.title_fence));
		titleBar.setRightText(getString(R.string.save));
		// 为标题栏设置监听
		titleBar.setRightClickListener(this);
		// 监听
		typeLabel.setOnClickListener(this);
		distanceLabel.setOnClickListener(this);
		searchButton.setOnClickListener(this);

		// 初始化围栏界面数据
		updateTypeLabel();
		// The label starts from the model's distance string, not from fenceLevel.
		distanceLabel.setText(fenceModel.getDist());

		fenceHttp = new FenceHttp();
		// 请求当前设备位置数据，结果通过广播返回
		if (googleMap != null) {
			intentFilter = new IntentFilter();
			intentFilter.addAction("com.drarivia.watch.single.ind");
			receiver = new SingleLocationReceiver(this, (byte) 0);
			receiverRegistered = true;
			registerReceiver(receiver, intentFilter);
			locationHttp = new LocationHttp();
			locationHttp.httpPostSingle(activityContext,
					new BaseHttpResponseListenerInterface() {

						@Override
						public void onSuccess(Object obj) {

						}

						@Override
						public void onFailure(Object obj) {

						}
					}, equipmentId, CommonJson.class);
		}
	}

	/**
	 * activity销毁的动作
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Only a receiver that onCreate registered is unregistered, and only once.
		if (receiverRegistered) {
			if (receiver != null) {
				unregisterReceiver(receiver);
				receiver = null;
				receiverRegistered = false;
			}
		}
	}

	@Override
	public void onFailure(Object obj) {
		ToastUtil.show(activityContext, getString(R.string.fence_set_failed));
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			// Only an error code of "0" counts as saved and closes the screen; replies that are
			// not CommonJson are ignored.
			if (((CommonJson) obj).getError().equals("0")) {
				finish();
			} else {
				ToastUtil.show(activityContext, getString(R.string.fence_set_failed));
			}
		}
	}
}
