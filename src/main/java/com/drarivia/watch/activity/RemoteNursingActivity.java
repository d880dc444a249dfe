package com.drarivia.watch.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.activity.baidu.map.MyLocationBaiduActivity;
import com.drarivia.watch.activity.google.map.MyLocationGoogleActivity;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.ClockRecord;
import com.drarivia.watch.database.entity.LocationRecord;
import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.database.op.LocationRecordOperater;
import com.drarivia.watch.model.RemoteNursingModel;
import com.drarivia.watch.util.MapServiceUtil;
import com.drarivia.watch.view.DateBottomRelativeLayout;
import com.drarivia.watch.view.DeviceSelectListener;
import com.drarivia.watch.view.DeviceSelectPopup;
import com.drarivia.watch.view.TitleBarRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteNursingActivity extends BaseActivity implements
		OnClickListener, DeviceSelectListener {

	private TitleBarRelativeLayout titleBar;
	private DateBottomRelativeLayout dateBar;
	DeviceSelectPopup morePopup;

	private ListView listView;
	RemoteNursingAdapter adapter;
	ArrayList<RemoteNursingModel> nursingModels = new ArrayList<RemoteNursingModel>();
	String selectedEqId;

	@SuppressLint("HandlerLeak")
	public Handler handler = new RemoteNursingHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remote_care);

		if (null == app.currentDevice) {
			finish();
		}
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		dateBar = (DateBottomRelativeLayout) findViewById(R.id.date_bottom_bar);
		listView = (ListView) findViewById(R.id.remote_list);

		refreshTitle();
		titleBar.setTitle(getString(R.string.remote_nursing_title_text));
		titleBar.setRightClickListener(this);
		dateBar.clearBackground();

		findViewById(R.id.remote_locate).setOnClickListener(this);
		findViewById(R.id.remote_voice).setOnClickListener(this);
		findViewById(R.id.remote_dial).setOnClickListener(this);
		findViewById(R.id.remote_clock).setOnClickListener(this);
		titleBar.setRightClickListener(this);
		adapter = new RemoteNursingAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		refreshList();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void refreshList() {
		List<LocationRecord> locationRecords = LocationRecordOperater
				.listLocationRecordByUserIdAndEqId(activityContext,
						AccountPrefs.getPref(activityContext, "userId"),
						app.currentDevice.eqId);
		List<ClockRecord> clockRecords = ClockRecordOperater
				.listClockRecordByUserIdAndEqId(activityContext,
						AccountPrefs.getPref(activityContext, "userId"),
						app.currentDevice.eqId);

		boolean needLocation = false, needClock = false;
		nursingModels.clear();
		if (null != locationRecords && locationRecords.size() > 0) {
			for (LocationRecord record : locationRecords) {
				RemoteNursingModel model = new RemoteNursingModel();
				model.setType("location");
				model.setTime(record.getAddTime().subSequence(5, 10) + "\n"
						+ record.getAddTime().subSequence(11, 16));
				model.setContent(record.getAddress());
				model.setLocationRecord(record);

				nursingModels.add(model);
			}
			needLocation = true;
		}

		if (null != clockRecords && clockRecords.size() > 0) {
			for (ClockRecord record : clockRecords) {
				RemoteNursingModel model = new RemoteNursingModel();
				model.setType("clock");
				model.setTime(record.getAddTime().subSequence(5, 10) + "\n"
						+ record.getAddTime().subSequence(11, 16));
				model.setContent(record.getContent());
				model.setClockRecord(record);

				nursingModels.add(model);
			}
			needClock = true;
		}

		if (needLocation && needClock) {
			Collections.sort(nursingModels, new RemoteNursingTimeComparator(this));
		}

		adapter.notifyDataSetChanged();
	}

	private void refreshTitle() {
		if (null == app.currentDevice) {
			return;
		}
		titleBar.setRightText(app.currentDevice.eqTitle);
	}

	@Override
	public final void onSelected() {
		refreshTitle();
		refreshList();
	}

	@Override
	public void onClick(View v) {
		selectedEqId = app.currentDevice.eqId;
		Intent intent;
		switch (v.getId()) {
		case R.id.remote_locate:
			if (app.deviceStatusMap.containsKey(selectedEqId)
					&& app.deviceStatusMap.get(selectedEqId).getOl().equals("on")) {
				intent = new Intent();
				if (MapServiceUtil.useBaiduMap()) {
					intent.setClass(activityContext,
							MyLocationBaiduActivity.class);
				} else {
					intent.setClass(activityContext,
							MyLocationGoogleActivity.class);
				}
				startActivity(intent);
			}
			break;
		case R.id.remote_voice:
			if (app.deviceStatusMap.containsKey(selectedEqId)
					&& app.deviceStatusMap.get(selectedEqId).getOl().equals("on")) {
				startActivity(new Intent(this, VoiceMonitorActivity.class));
			}
			break;
		case R.id.remote_dial:
			if (app.deviceStatusMap.containsKey(selectedEqId)
					&& app.deviceStatusMap.get(selectedEqId).getOl().equals("on")) {
				String eqPhone = app.currentDevice.eqPhone;
				if (eqPhone != null && eqPhone.length() > 0) {
					Intent intentPhone = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + eqPhone));
					startActivity(intentPhone);
				}
			}
			break;
		case R.id.remote_clock:
			startActivity(new Intent(this, ClockActivity.class));
			break;
		case R.id.view_titlebar_relative_right_text:
			if (null == morePopup) {
				morePopup = new DeviceSelectPopup(RemoteNursingActivity.this,
						app);
			}
			morePopup.showAt(activityContext, titleBar.getRightButton());
			break;
		}
	}
}
