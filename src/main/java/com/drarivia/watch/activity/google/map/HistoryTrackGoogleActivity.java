/*
 * Shows one device's track over a chosen time window on a Google map. queryHistory formats the
 * window and posts a history request for the current device. onSuccess and onFailure turn the
 * reply into handler message 0 (error code "0") or 1, and the parsed reply is kept in trackData.
 * drawTrack marks the start and, for more than one point, the end, joins the points with a line,
 * and requests addresses for those two points one at a time, caching them in addressCache for the
 * info window. Picking another device or date range runs the query again.
 */
package com.drarivia.watch.activity.google.map;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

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
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 功能描述: 历史轨迹
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressLint("NewApi")
public class HistoryTrackGoogleActivity extends BaseActivity implements View.OnClickListener, GeocodeListener, BaseHttpResponseListenerInterface, DeviceSelectListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {
	LocationHelper addressResolver;
    GoogleMap googleMap;//地图
	Date startDate;//选择查看的开始时间
	Date endDate;//选择查看的结束时间
	/**
	 * Start and end points of the last drawn track; they key the addressCache lookups made by the
	 * info window.
	 */
	private LatLng firstPoint = null;//选择的第一个点
	private LatLng lastPoint = null;//选择的最后一个点
	Marker firstMarker;//第一个标记点
	Marker endMarker;//最后一个标记点
	private Handler handler = new TrackHandler(HistoryTrackGoogleActivity.this);
	private String eqId;//设备ID
	private HistoryTrackHttp trackHttp;
	HistoryTrackJson trackData;
	private TitleBarRelativeLayout titleBar;//选择设备标题
	private DateBottomRelativeLayout dateBar;//选择时间标题
	private TextView dateText;//所选择时间的显示
	/**
	 * The point the outstanding reverseGeocode call was made for; onAddressResolved stores the
	 * reply under it.
	 */
	private LatLng currentPoint;//当前选择的点
	/**
	 * LatLng compares by value, so a point drawn again with the same coordinates reuses its
	 * address without a new request.
	 */
	HashMap<LatLng, String> addressCache = new HashMap<LatLng, String>();//地址列表
	/**
	 * Marker titles act as tags: getInfoWindow and onInfoWindowClick compare against these two
	 * strings to tell the start marker from the end marker.
	 */
	String firstTitle = "first_title";//第一个标记点的title标志
	String endTitle = "end_title";//最后一个标记点的title标志
	DeviceSelectPopup popupWindow;

	/** 显示当前的设备信息 */
	private void showTitle() {
		// With no device selected, the title stays as it is.
		if (app.currentDevice != null) {
			titleBar.setRightText(app.currentDevice.eqTitle);
		}
	}

	/**
	 * Builds a custom window that shows only the address line: type, battery and time are hidden,
	 * and the text is the start or end label plus the cached address for that point.
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		
		View infoContent = LayoutInflater.from(activityContext).inflate(R.layout.map_info, null);
		TextView lacationType = (TextView) infoContent.findViewById(R.id.map_info_window_lacationType);
		TextView address = (TextView) infoContent.findViewById(R.id.map_info_window_address);
		TextView battery = (TextView) infoContent.findViewById(R.id.map_info_window_battery);
		TextView time = (TextView) infoContent.findViewById(R.id.map_info_window_time);
		lacationType.setVisibility(View.GONE);
		battery.setVisibility(View.GONE);
		time.setVisibility(View.GONE);
		
		if (marker.getTitle().equals(firstTitle)) {
			address.setText(getString(R.string.start_point)+addressCache.get(firstPoint));
		}
		if (marker.getTitle().equals(endTitle)) {
			address.setText(getString(R.string.end_point)+addressCache.get(lastPoint));
		}
		return infoContent;
	}

	/**
	 * Called after a device is picked in the popup; it refreshes the title and reloads the track
	 * for the same date range.
	 */
	@Override
	public void onSelected() {
		showTitle();
		queryHistory();
	}
	@Override
	public void onLocationResolved(LatLng point) {
	}
	/**
	 * Caches a resolved address under currentPoint and only logs null or empty replies. When the
	 * reply was for the start point and the end point is still uncached, it requests the end point
	 * at once, so the two lookups run one after the other and never side by side.
	 */
	@Override
	public void onAddressResolved(String data) {
		if (data == null) {
			Log.e("lzf", getString(R.string.address_load_fail));
		} else {
			if (data.length() <= 0) {
				Log.e("lzf", getString(R.string.address_load_fail));
			} else {
				addressCache.put(currentPoint, data);
				// A reference comparison works here because currentPoint was assigned from
				// firstPoint itself.
				if (currentPoint == firstPoint) {
					if (lastPoint != null) {
						if (!addressCache.containsKey(lastPoint)) {
							Log.d("lzf", "end---------");
							currentPoint = lastPoint;
							addressResolver.reverseGeocode(currentPoint);
						}
					}
				}
			}
		}
	}
	/**
	 * 划线
	 * @param points 需要画线的点
	 */
	public void drawTrack(ArrayList<LatLng> points) {
		// Nothing is drawn for a null or empty list or while the map is missing; otherwise the map
		// is cleared so only this track shows.
		if (points != null && points.size() > 0 && googleMap != null) {
			googleMap.clear();
			BitmapDescriptor start = BitmapDescriptorFactory.fromResource(R.drawable.pos_qishidian);
			BitmapDescriptor end = BitmapDescriptorFactory.fromResource(R.drawable.pos_zhongdian);
			//如果只有一个点
			if (points.size() == 1) {
				firstPoint = points.get(0);
				//如果所选的点已有地址显示，则不用调接口请求数据
				if (!addressCache.containsKey(firstPoint)) {
					currentPoint = firstPoint;
					addressResolver.reverseGeocode(currentPoint);
				}
				MarkerOptions startMarkerOption = new MarkerOptions().position(firstPoint).icon(start).title(firstTitle);
				firstMarker = googleMap.addMarker(startMarkerOption);
				// Zoom 18 centres closely on the single point, and no line is drawn for it.
				LocationHelper.moveCamera(googleMap, firstPoint, 18);
			}else {
				// With several points, the start is index 0 and the end is the last index, e.g.
				// five points give indexes 0 and 4.
				int position = points.size();
				firstPoint = points.get(0);
				if (!addressCache.containsKey(firstPoint)) {
					currentPoint = firstPoint;
					addressResolver.reverseGeocode(currentPoint);
				}
				lastPoint = points.get(position-1);
				// 起点地址已有时直接请求终点地址
				if (addressCache.containsKey(firstPoint) && !addressCache.containsKey(lastPoint)) {
					// Reached only when the start address is already cached; otherwise the end
					// request waits for the start reply in onAddressResolved.
					currentPoint = lastPoint;
					addressResolver.reverseGeocode(currentPoint);
				}
				MarkerOptions startMarkerOption = new MarkerOptions().position(firstPoint).icon(start).title(firstTitle);
				firstMarker = googleMap.addMarker(startMarkerOption);
				MarkerOptions endMarkerOption = new MarkerOptions().position(lastPoint).icon(end).title(endTitle);
				endMarker = googleMap.addMarker(endMarkerOption);
				int lineColor = activityContext.getResources().getColor(R.color.maps_line);
				// Geodesic segments follow the earth's curvature instead of straight screen lines.
				googleMap.addPolyline(new PolylineOptions().geodesic(true).color(lineColor).addAll(points));
				// The camera centres on the start point, not on the whole track.
				LocationHelper.moveCamera(googleMap, firstPoint, 18);
			}
		}
	}

	/**
	 * 查询历史轨迹
	 */
	public void queryHistory() {
		// Clears the previous track at once so old markers do not stay visible while the new
		// request is pending.
		if (googleMap != null) {
			googleMap.clear();
		}
		// Needs a current device; onCreate finishes early when there is none.
		eqId = app.currentDevice.eqId;
		// The server gets times to the minute in the "yyyy-MM-dd HH:mm" pattern, while the
		// on-screen label uses the format string resource.
		String piassStartTime = DateFormatter.format(startDate, "yyyy-MM-dd HH:mm");
		String piassEndTime = DateFormatter.format(endDate, "yyyy-MM-dd HH:mm");
		String dataString = DateFormatter.format(startDate, getString(R.string.data_FORMAT0))+"  "+getString(R.string.end_time)+"  "+ DateFormatter.format(endDate, getString(R.string.data_FORMAT0));
		dateText.setText(dataString);
		// The reply arrives in this activity's onSuccess or onFailure.
		trackHttp.httpPostGetHistoryTrackList(activityContext,this, LoginAccountInfo.getUserIdString(), eqId, piassStartTime,piassEndTime,HistoryTrackJson.class);
	}
	/**
	 * Tapping a window keeps only that marker's window open by hiding the other one.
	 */
	@Override
	public void onInfoWindowClick(Marker marker) {
		if (marker.getTitle().equals(firstTitle)) {
			// A one-point track has no end marker.
			if (endMarker != null) endMarker.hideInfoWindow();
			firstMarker.showInfoWindow();
		}
		if (marker.getTitle().equals(endTitle)) {
			firstMarker.hideInfoWindow();
			endMarker.showInfoWindow();
		}
	}
	/**
	 * The device popup is created once and reused; the date dialog is created fresh on each tap
	 * and given the current range.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_titlebar_relative_right_text:
			if (popupWindow == null) {
				popupWindow = new DeviceSelectPopup(this, app);
			}
			popupWindow.showAt(activityContext, titleBar.getRightButton());
			break;
		case R.id.activity_history_text:
			final DateRangeDialog dialog = new DateRangeDialog(activityContext);
			dialog.setDates(startDate, endDate, new DateRangeClickListener(this, dialog));
			dialog.show();
			break;
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_track_google);
		// Without a current device nothing else is set up, because queryHistory reads its id.
		if (app.currentDevice == null) {
			finish();
			return;
		}
		trackHttp = new HistoryTrackHttp();
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.activity_location_titlebar);
		dateBar = (DateBottomRelativeLayout) findViewById(R.id.activity_location_date);
		dateText = (TextView) findViewById(R.id.activity_history_text);
		titleBar.setTitle(getString(R.string.history_track));
		titleBar.setRightClickListener(this);
		dateBar.setOnClickListener(this);
		dateText.setOnClickListener(this);
		// The default window runs from today at 00:00 to now; leftover seconds do not matter
		// because queries are sent to the minute.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		startDate = calendar.getTime();
		endDate = new Date();
		addressResolver = new LocationHelper(HistoryTrackGoogleActivity.this ,this);
		MapFragment  mapFragment = (MapFragment)getFragmentManager().findFragmentById(R.id.activity_location_mapview);
		// getMap can return null when the map is not ready, so the map calls here, in queryHistory
		// and in drawTrack check for null.
		googleMap = mapFragment.getMap();
        if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            // This activity supplies the info window views and handles taps on them.
            googleMap.setInfoWindowAdapter(this);
            googleMap.setOnInfoWindowClickListener(this);
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        }
		showTitle();
		queryHistory();
	}
	@Override
	protected void onDestroy() {
		// Drops queued track messages so none reach the handler after the activity is gone.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	/**
	 * A network failure is reported as message 1, the same code as a reply with a non-zero error.
	 */
	@Override
	public void onFailure(Object json) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	@Override
	public void onSuccess(Object json) {
		// Replies of any other type are ignored and post no message.
		if (json instanceof HistoryTrackJson) {
			// Kept in a package-visible field before message 0 is posted.
			trackData = (HistoryTrackJson) json;
			if (trackData.getError().equals("0")) {
				handler.sendEmptyMessage(0);
			} else {
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
			}
		}
	}
}
