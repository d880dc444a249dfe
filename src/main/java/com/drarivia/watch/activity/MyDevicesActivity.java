/*
 * Device management screen. The title-bar button starts the zxing capture screen, and a successful
 * scan opens DeviceSettingActivity with a new DeviceBean holding the scanned id, as the main
 * screen does. The device list work is delegated to MyDevicesHandler through message 1, posted 100
 * ms after onCreate and again on resume when app.deviceListChanged is set. List item taps go to
 * DeviceSettingClickListener.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 我的设备
 */
public class MyDevicesActivity extends BaseActivity implements View.OnClickListener {
	
	private TitleBarRelativeLayout titleBar;
	
	ImageLoader imageLoader = ImageLoader.getInstance();
	Handler handler = new MyDevicesHandler(this);
	
	ListView deviceList;
	TextView emptyText;
	ArrayList<DeviceListJson.DeviceBean> devices;
	DeviceListAdapter deviceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_device);
		
		titleBar = (TitleBarRelativeLayout)findViewById(R.id.titlebar);
		deviceList = (ListView)findViewById(R.id.list_devices);
		deviceAdapter = new DeviceListAdapter(this);
		deviceList.setOnItemClickListener(new DeviceSettingClickListener(this));
		
		titleBar.setTitle(getString(R.string.title_mydevices));
		titleBar.setRightBackground();
		titleBar.setRightClickListener(this);
		
		emptyText = (TextView)findViewById(R.id.text_empty_devices);
		// Posts message 1 with a 100 ms delay rather than handling the list inline in onCreate.
		handler.sendEmptyMessageDelayed(1, 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_titlebar_relative_right_text:
			//点击扫一扫
			DisplayMetrics dm = new DisplayMetrics( );
	    	// The scan window is 80% of the width and 30% of the height; a 720x1280 screen gives
	    	// 576x384.
	    	getWindowManager().getDefaultDisplay().getMetrics(dm);
	  
	    	int w = (int)(dm.widthPixels*0.8);
	    	int h = (int)(dm.heightPixels*0.3);
	    	Intent intent = new Intent();
        	intent.setAction("com.google.zxing.client.android.SCAN");
        	intent.putExtra("CHARACTER_SET", "");
        	intent.putExtra("SCAN_WIDTH", w);
        	intent.putExtra("SCAN_HEIGHT", h);
        	intent.setClass(this,CaptureActivity.class);
    		// Request code 200 is the one checked in onActivityResult.
    		startActivityForResult(intent, 200);
			break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The list is reloaded on resume only when another screen has flagged the device list as
		// changed.
		if(app.deviceListChanged){
			handler.sendEmptyMessageDelayed(1, 100);
		}
	}


	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// On RESULT_OK, the returned intent is redirected to DeviceSettingActivity with a bean
    	// holding only the scanned eqId and type 0; other result codes are ignored.
    	if(data != null && requestCode == 200){//扫一扫绑定
			switch (resultCode)
			{
			case RESULT_OK:
				data.setClass(this, DeviceSettingActivity.class);
				String sn = data.getStringExtra("SCAN_RESULT");
				DeviceListJson.DeviceBean bean = new DeviceListJson.DeviceBean();
				bean.eqId = sn;
				data.putExtra("deviceBean", bean);
				data.putExtra("type", 0);
				startActivity(data);
				break;
			}
    	}
    }


}
