/*
 * Shows a splash background chosen by the map-service setting, starts location initialisation and
 * posts a message to LoadingHandler one second later. enterNextActivity opens the guide on first
 * launch or the main screen otherwise, then finishes this screen.
 */
package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseApplication;
import com.drarivia.watch.util.MapServiceUtil;

public class LoadingActivity extends Activity{

	boolean firstIn = false;

	// 延迟1秒
	private Handler handler = new LoadingHandler(this);

	// 根据是否首次启动跳转到引导页或主界面
	static void enterNextActivity(LoadingActivity activity) {
		// The flag defaults to true, so an install with no stored value goes to the guide screen.
		activity.firstIn = activity.getSharedPreferences("first_pref", 0).getBoolean("isFirstIn", true);
		if (activity.firstIn) {
			activity.startActivity(new Intent(activity, GuideActivity.class));
		} else {
			Intent intent = new Intent(activity, MainWatchActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		}
		activity.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		
		LinearLayout LLoadingBackground = (LinearLayout) findViewById(R.id.layoutLoadingBackground);
		if(!MapServiceUtil.useBaiduMap()){
			LLoadingBackground.setBackgroundResource(R.drawable.ic_loading_screen);
		}else{
			LLoadingBackground.setBackgroundResource(R.drawable.ic_loading_screen_zh);
		}
		
		
		 BaseApplication  extrasApplication = (BaseApplication)getApplication();
		 extrasApplication.initLocation();
		 handler.sendEmptyMessageDelayed(1, 1000L);
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the pending message so the handler does not act after the activity is gone.
		handler.removeMessages(1);
	}
	
	

}
