/*
 * Shows the electronic fences of the current device and opens the fence editor from the title bar.
 * Each onResume posts a fence request for the stored userId, with this activity as the listener.
 * onSuccess keeps only fences whose eqId equals the current device's, then signals
 * FencesRefreshHandler with message 0. The fences list is shared with FencesAdapter and
 * FenceRemoveResponseListener, which removes deleted entries from it.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.drarivia.watch.R;
import com.drarivia.watch.activity.baidu.map.SettingFenceBaiduActivity;
import com.drarivia.watch.activity.google.map.SettingFenceGoogleActivity;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.FenceHttp;
import com.drarivia.watch.http.json.FencesJson;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.MapServiceUtil;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子围栏
 */
public class FencesListActivity extends BaseActivity implements
		View.OnClickListener, BaseHttpResponseListenerInterface {

	private TitleBarRelativeLayout titleBar;// 标题栏
	private ListView listView;// 列表
	List<FencesJsonModel> fences = new ArrayList<FencesJsonModel>();// 电子围栏集合
	// 图片加载器
	ImageLoader imageLoader = ImageLoader.getInstance();
	String picUrl = null;
	FencesAdapter adapter;

	String title;// 设备标题

	FenceHttp fenceHttp;// 获取电子围栏请求

	/**
	 * 消息处理
	 */
	private Handler handler = new FencesRefreshHandler(this);

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.view_titlebar_relative_right_text:
			Intent intent;
			// The map provider decides which fence-setting screen opens; neither gets any extras
			// from here.
			if (MapServiceUtil.useBaiduMap()) {
				// 百度地图
				intent = new Intent(activityContext,
						SettingFenceBaiduActivity.class);
			} else {
				// google地图
				intent = new Intent(activityContext,
						SettingFenceGoogleActivity.class);
			}

			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fences_list);

		// With no selected device there is nothing to list. Returning right after finish skips the
		// setup below, which reads currentDevice.
		if (app.currentDevice == null) {
			finish();
			return;
		}

		if (app.currentDevice.eqPic != null)
			picUrl = app.currentDevice.eqPic;
		title = app.currentDevice.eqTitle;

		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);

		listView = (ListView) findViewById(R.id.fences_list_view);

		adapter = new FencesAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	public void onFailure(Object error) {
		ToastUtil.show(activityContext, getString(R.string.fence_search_fail));

	}

	@Override
	public void onResume() {
		super.onResume();
		// 标题栏
		titleBar.setTitle(getString(R.string.generl_electronic_fence));
		titleBar.setRightBackground();
		titleBar.setRightClickListener(this);
		// onResume runs on first start and on every return, such as from the fence editor, so the
		// list is requested again each time.
		fenceHttp = new FenceHttp();
		fenceHttp.httpPostGetFences(activityContext, this,
				AccountPrefs.getPref(activityContext, "userId"), "",
				FencesJson.class);
	}

	@Override
	public void onSuccess(Object response) {
		if (response instanceof FencesJson) {
			FencesJson fencesJson = (FencesJson) response;

			if (fencesJson.getError().equals("0")) {

				// The list is replaced only when the reply has at least one fence; an empty or
				// missing list leaves fences unchanged and sends no message. For example, if three
				// fences come back and one matches the current eqId, fences ends up holding just
				// that one.
				if (fencesJson.getFences() != null
						&& fencesJson.getFences().size() > 0) {
					int size = fencesJson.getFences().size();
					fences.clear();
					for (int i=0; i<size; i++) {
						FencesJsonModel m = fencesJson.getFences().get(i);
						if (m.getEqId().equals(app.currentDevice.eqId)) {
							fences.add(m);
						}
					}
					handler.sendEmptyMessage(0);
				}
			} else {// 错误
				ToastUtil.show(activityContext,
						getString(R.string.fence_search_fail));

			}
		}
	}

}
