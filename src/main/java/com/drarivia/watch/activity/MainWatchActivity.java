/*
 * Home screen of the watch app. It shows either a login prompt or the signed-in user's avatar,
 * nickname and bound-device strip, and it routes taps on the feature icons to their screens. Most
 * feature taps pass the same gates in order: a stored user id, then a selected device in
 * app.currentDevice, and for several features a status entry in app.deviceStatusMap whose getOl()
 * equals "on". The bound-device list is fetched over HTTP in onResume when app.deviceList is
 * empty. Both a successful fetch and the app.deviceListChanged flag hand off to MainWatchHandler
 * by sending message 0. The status broadcast receiver is registered in onCreate and unregistered
 * in onDestroy, and onDestroy also stops the push endpoints and resets shared app state.
 */
package com.drarivia.watch.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivia.watch.R;
import com.drarivia.watch.activity.baidu.map.HistoryTrackBaiduActivity;
import com.drarivia.watch.activity.google.map.HistoryTrackGoogleActivity;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.DeviceHttp;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.transport.MMessageUtil;
import com.drarivia.watch.transport.MProxy;
import com.drarivia.watch.transport.MPushService;
import com.drarivia.watch.util.BitmapUtil;
import com.drarivia.watch.util.MapServiceUtil;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.ItemDeviceView;
import com.drarivia.watch.view.MessageDialog;
import com.drarivia.watch.view.OptionDialog;
import com.google.zxing.client.android.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.tracer.Tracer;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Receives view clicks directly, and receives the bound-device list fetch results through
 * onSuccess and onFailure.
 */
public class MainWatchActivity extends BaseActivity implements View.OnClickListener , BaseHttpResponseListenerInterface {
	
	private TextView loginButton,registerButton;
	public LinearLayout loginPromptLayout;//未登录
	public RelativeLayout loggedInLayout;//已登录
	private ImageView avatarImage,scanImage,fencesImage,remoteNursingImage,bluetoothImage,historyTrackImage,stepImage,heartRateImage;
	ImageView errorImage;
	private TextView nickNameText;
	public LinearLayout deviceLayout,messageLayout;
	TextView deviceCountText; //绑定设备的数量
	HorizontalScrollView deviceScrollView;
	private DeviceHttp deviceHttp;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Position in this list is compared with app.deviceIndex by refreshDeviceSelection, so its
	 * order must match app.deviceList.
	 */
	List<ItemDeviceView> deviceViews = new LinkedList<ItemDeviceView>();
	/**
	 * Keyed by device eqId; refreshDeviceStatus looks up a device's view here and skips devices
	 * that have no entry.
	 */
	HashMap<String,ItemDeviceView> deviceViewMap = new HashMap<String, ItemDeviceView>();
	
	/**
	 * Zero means no earlier back press has been recorded, so the next press only shows the exit
	 * tip.
	 */
	long lastBackPressTime = 0;

    private StatusReceiver statusReceiver;

    /**
     * Receives message 0 when the device list has just been loaded or has been flagged as changed;
     * pending messages are dropped in onDestroy.
     */
    Handler handler = new MainWatchHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_watch);
		Log.d("MainWatch", "onCreate--");
		loginPromptLayout = (LinearLayout) findViewById(R.id.login_prompt_layout);
		messageLayout =  (LinearLayout) findViewById(R.id.message_layout);
		loggedInLayout = (RelativeLayout) findViewById(R.id.logged_in_layout);
		deviceLayout = (LinearLayout)findViewById(R.id.device_layout);
		loginButton = (TextView)findViewById(R.id.login_button);
		registerButton = (TextView)findViewById(R.id.register_button);
		nickNameText = (TextView)findViewById(R.id.nickname_text);
		avatarImage = (ImageView)findViewById(R.id.avatar_image);
		scanImage = (ImageView)findViewById(R.id.scan_image);
		errorImage = (ImageView)findViewById(R.id.error_image);
		fencesImage = (ImageView)findViewById(R.id.fences_image);
		remoteNursingImage = (ImageView)findViewById(R.id.remote_nursing_image);
		bluetoothImage = (ImageView)findViewById(R.id.bluetooth_image);
		historyTrackImage = (ImageView)findViewById(R.id.historytrack_image);
		stepImage = (ImageView)findViewById(R.id.step_image);
		heartRateImage = (ImageView)findViewById(R.id.heartrate_image);
		deviceScrollView = (HorizontalScrollView)findViewById(R.id.scrollview_device);
		deviceCountText = (TextView)findViewById(R.id.device_count_text);
		
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		scanImage.setOnClickListener(this);
		fencesImage.setOnClickListener(this);
		remoteNursingImage.setOnClickListener(this);
		bluetoothImage.setOnClickListener(this);
		historyTrackImage.setOnClickListener(this);
		stepImage.setOnClickListener(this);
		heartRateImage.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		messageLayout.setOnClickListener(this);

		// Shows a count of 0 until a device list has been loaded.
		deviceCountText.setText(String.format(getString(R.string.text_device_count), 0));
		deviceHttp = new DeviceHttp();
		if(!MapServiceUtil.useBaiduMap()){
			findViewById(R.id.historytrack_image).setBackgroundResource(R.drawable.elem_historytrack_google);
		}
		// A non-empty stored user id is the logged-in test used throughout this class; push
		// endpoints start and the foreground state is sent only in that case.
		if (AccountPrefs.getUserId(activityContext).length() > 0) {
			MPushService.startAllEndPoint(this);
			sendForegroundState(true);
		}
		IntentFilter statusFilter = new IntentFilter();
		statusFilter.addAction("com.drarivia.watch.refresh.status");
		statusReceiver = new StatusReceiver(this, (byte) 0);
		// Paired with unregisterReceiver in onDestroy; skipping either side would leak the
		// receiver or fail on unregister.
		registerReceiver(statusReceiver, statusFilter);
	}
	 
	private void gotoLogin(){
		Intent it = new Intent();
		it.setClass(activityContext, LoginActivity.class);
		startActivity(it);
	}
	
	@Override
	public void onClick(View v) {
		// Empty when no device is selected, so the length checks below treat that case as no
		// device bound and show the add-device tip.
		String selecteDeviceId = "";
		if(app.currentDevice!=null){
			selecteDeviceId = app.currentDevice.eqId;
		}
		switch (v.getId()) {
		case R.id.login_button:
			gotoLogin();
			break;
		case R.id.register_button:{
			Intent it = new Intent();
			it.setClass(activityContext, RegisterActivity.class);
			startActivity(it);
			}
			break;
        case R.id.message_layout:
        	if(AccountPrefs.getUserId(activityContext).length() > 0){
        		if(selecteDeviceId!=null&&selecteDeviceId.length()>0){
        			Intent it = new Intent(MainWatchActivity.this, MessageCenterActivity.class);
                    startActivity(it);
        		}else{
        			showTipDialog();
        		}
        	}else{
    			gotoLogin();
    		}
            break;
		case R.id.avatar_image:{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				Intent it = new Intent();
				it.setClass(activityContext, SettingsActivity.class);
				startActivity(it);
				// Breaking inside the if means a logged-in tap never reaches gotoLogin below; the
				// same pattern repeats in the cases that follow.
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.scan_image:{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				DisplayMetrics dm = new DisplayMetrics( );
		    	getWindowManager().getDefaultDisplay().getMetrics(dm);
		  
		    	// The scan window is 80% of the screen width and 30% of its height; a 1080x1920
		    	// screen gives 864x576.
		    	int w = (int)(dm.widthPixels*0.8);
		    	int h = (int)(dm.heightPixels*0.3);
		    	Intent intent = new Intent();
	        	intent.setAction("com.google.zxing.client.android.SCAN");
	        	intent.putExtra("CHARACTER_SET", "");
	        	intent.putExtra("SCAN_WIDTH", w);
	        	intent.putExtra("SCAN_HEIGHT", h);
	        	intent.setClass(this,CaptureActivity.class);
	    		// Request code 200 is matched in onActivityResult, which turns a scanned code into
	    		// a device setup screen.
	    		startActivityForResult(intent, 200);
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.fences_image:{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId.length() > 0){
					// When the selected device has no status entry or is not "on", the tap does
					// nothing and shows no message.
					if(app.deviceStatusMap.containsKey(selecteDeviceId)&&app.deviceStatusMap.get(selecteDeviceId).getOl().equals("on")){
						Intent it = new Intent();
						it.setClass(activityContext, FencesListActivity.class);
						startActivity(it);
					}
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.remote_nursing_image:{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId.length() > 0){
					if(app.deviceStatusMap.containsKey(selecteDeviceId)&&app.deviceStatusMap.get(selecteDeviceId).getOl().equals("on")){
						Intent it = new Intent(MainWatchActivity.this, RemoteNursingActivity.class);
					    startActivity(it);
					}
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.bluetooth_image:{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId.length() > 0){
					// The Bluetooth feature only proceeds when eqBluetoothMAC has exactly 12
					// characters; otherwise the tap falls through to the outer break and does
					// nothing.
					if(app.currentDevice.eqBluetoothMAC!=null&&app.currentDevice.eqBluetoothMAC.length()==12){
						if(!app.isBleConnected()){//没有连接
							Intent intent = new Intent(activityContext,InTheSideActivity.class);
					        startActivity(intent);
						}else{
							// Already connected to this device's address, so the screen opens
							// directly; a different address first asks the user to confirm
							// switching, and the dialog's second button is handled by
							// MainWatchMenuClickListener.
							if(AccountPrefs.getPref(activityContext,"ble_address").equals(app.currentDevice.eqBluetoothMAC)){
								Intent intent = new Intent(activityContext,InTheSideActivity.class);
						        startActivity(intent);
							}else{//切换蓝牙
								final OptionDialog menuDialog = new OptionDialog(
										activityContext);
								menuDialog.setMessageText(getString(R.string.confirm_switch_ecg));
								menuDialog.setSecondListener(new MainWatchMenuClickListener(this, menuDialog));
								menuDialog.show();
							}
							break;
						}
		    		}
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.historytrack_image:
		{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId.length() > 0){
					Intent it = null;
					// History track needs only a selected device, not an online status; the map
					// screen used depends on MapServiceUtil.useBaiduMap().
					if(MapServiceUtil.useBaiduMap()){
						it = new Intent(MainWatchActivity.this, HistoryTrackBaiduActivity.class);
					}else{
						it = new Intent(MainWatchActivity.this, HistoryTrackGoogleActivity.class);
					}
					startActivity(it);
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.step_image:
		{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId!=null&&selecteDeviceId.length() > 0){
					if(app.deviceStatusMap.containsKey(selecteDeviceId)&&app.deviceStatusMap.get(selecteDeviceId).getOl().equals("on")){
						Intent it = new Intent(MainWatchActivity.this, StepActivity.class);
						startActivity(it);
					}
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		case R.id.heartrate_image:
		{
			if (AccountPrefs.getUserId(activityContext).length() > 0) {
				if(selecteDeviceId.length() > 0){
					if(app.deviceStatusMap.containsKey(selecteDeviceId)&&app.deviceStatusMap.get(selecteDeviceId).getOl().equals("on")){
						Intent it = new Intent(MainWatchActivity.this, HeartRateActivity.class);
						startActivity(it);
					}
				}else{
					showTipDialog();
				}
				break;
			}
			gotoLogin();
			break;
		}
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onDestroy()
	{
		// Uses LoginAccountInfo rather than the stored user id to decide whether to report leaving
		// the foreground.
		if (LoginAccountInfo.isLoggedIn()) {
			sendForegroundState(false);
		}
		if (statusReceiver != null) {
			unregisterReceiver(statusReceiver);
		}
		// Removes queued handler messages so no device-view update runs after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		// Tear-down clears shared app state, then both image caches, then stops the push endpoints
		// before the framework destroy call.
		app.resetState();
		imageLoader.clearMemoryCache();
		imageLoader.clearDiscCache();
		MPushService.stopAllEndPoint(this);
		super.onDestroy();
	}
	

	  private void showTipDialog(){
	  	MessageDialog messageDialog = new MessageDialog(activityContext);
	  	messageDialog.setMessageText(getString(R.string.text_tip_add_device));
	  	messageDialog.show();
	  }
	  
	@Override
	protected void onResume() {
		super.onResume();
		if (AccountPrefs.getUserId(activityContext).length() > 0) {
			loggedInLayout.setVisibility(View.VISIBLE);
			loginPromptLayout.setVisibility(View.GONE);
			// The avatar preference holds either a built-in icon name containing "icon_default" or
			// an image key used with the ImageLoader disc cache.
			String avatarStr = AccountPrefs.getPref(activityContext,"avatar");
			nickNameText.setText(AccountPrefs.getPref(activityContext,"nickName"));
			if(avatarStr != null && avatarStr.length() > 0){
				// Suffixes 2, 3 and 4 pick the matching built-in picture, and any other name falls
				// back to pic1; for example, "icon_default_7" shows pic1.
				if (avatarStr.indexOf("icon_default") >= 0) {
					int resid = R.drawable.elem_common_ico_pic1;
					if (avatarStr.equals("icon_default_4")) {
						resid = R.drawable.elem_common_ico_pic4;
					} else if (avatarStr.equals("icon_default_3")) {
						resid = R.drawable.elem_common_ico_pic3;
					} else if (avatarStr.equals("icon_default_2")) {
						resid = R.drawable.elem_common_ico_pic2;
					}
					avatarImage.setImageResource(resid);
				}else{
					// A cached file is decoded directly; otherwise ImageLoader loads and displays
					// the image with the app's shared display options.
					File cacheFile = imageLoader.getDiscCache().get(avatarStr);
					if (!cacheFile.exists()) {
						imageLoader.displayImage(avatarStr, avatarImage, app.imageOptions);
					} else {
						avatarImage.setImageBitmap(BitmapUtil.decodeFile(cacheFile));
					}
				}
			}else{
				avatarImage.setImageResource(R.drawable.elem_common_ico_pic1);
			}
			if(app.deviceList != null && app.deviceList.size() > 0){
				// The flag is cleared before the message is posted, so a cached list is redrawn
				// only once per change.
				if(app.deviceListChanged){
					app.deviceListChanged = false;
					handler.sendEmptyMessage(0);
				}
			}
			else{
				// A null or empty device list triggers a fresh fetch, and its result arrives in
				// onSuccess or onFailure.
				deviceHttp.httpPostGetBindDeviceList(activityContext, this, DeviceListJson.class);
			}
		} else {
			loggedInLayout.setVisibility(View.GONE);
			loginPromptLayout.setVisibility(View.VISIBLE);
			errorImage.setVisibility(View.VISIBLE);
			deviceScrollView.setVisibility(View.GONE);
			deviceCountText.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(event.getRepeatCount() == 0){
				long nowTime = System.currentTimeMillis();
				// Two presses within 2000 ms exit. Presses at t and t+1500 finish the activity,
				// while a second press at t+2500 only shows the tip again and restarts the window.
				if(lastBackPressTime < 0.01 || nowTime - lastBackPressTime > 2000){
					lastBackPressTime = nowTime;
					Toast.makeText(MainWatchActivity.this, R.string.text_tip_exit, Toast.LENGTH_SHORT).show();
				}
				else {
					Tracer.shutdown();
					finish();
				}
			}
			// Back is always consumed, including repeated key events from a held key, which are
			// ignored.
			return true;
		}
		return false;
	}
	  	    
    @Override
    public void onSuccess(Object paramObject) {
    	if(paramObject instanceof DeviceListJson){
    		DeviceListJson json = (DeviceListJson)paramObject;
    		// An error code of "0" means success; the list is stored on the app object and
    		// redrawing is left to message 0 on the handler.
    		if(json.getError().equals("0")){
    			app.deviceList = json.list;
    			handler.sendEmptyMessage(0);
    		}else{
    			ToastUtil.show(activityContext, getString(R.string.punch_load_device_failure));
    			errorImage.setVisibility(View.VISIBLE);
    			deviceScrollView.setVisibility(View.GONE);
    		}
    	}
    }

    @Override
    public void onFailure(Object paramObject) {
    	// Shows the same failure toast and error view as a non-zero error code in onSuccess.
    	ToastUtil.show(activityContext, getString(R.string.punch_load_device_failure));
    	errorImage.setVisibility(View.VISIBLE);
		deviceScrollView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// Only scan results for request 200 are handled; any result code other than RESULT_OK is
    	// ignored.
    	if(data != null && requestCode == 200){//扫一扫绑定
			switch (resultCode)
			{
			case RESULT_OK:
				// Reuses the returned intent, so its extras travel with it to
				// DeviceSettingActivity, along with a new bean that has only eqId set and type 0.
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
    
    //刷新设备列表的选择选项
    public final void refreshDeviceSelection(){
    		// Highlights only the view at app.deviceIndex; with three views and deviceIndex 1, the
    		// second view is highlighted and the rest are cleared.
    		for (int i=0;i<deviceViews.size();i++) {
        		ItemDeviceView v = deviceViews.get(i);
        		if(app.deviceIndex == i){
        			v.setHighlight(true);
        		}else{
        			v.setHighlight(false);
        		}
        	}
    }
    
    //发送前后台状态
    @Override
    public final void sendForegroundState(boolean isInForeground) {
		// Wraps a ForegroundJson built from the logged-in user id into a TCP JSON message and
		// sends it through MProxy.
		MProxy.sendMessage(MMessageUtil.getTcpJson(new ForegroundJson(this,
				LoginAccountInfo.getUserIdString(), isInForeground, "foreground")));
	}
	
    public final void refreshDeviceStatus(){
    	if(app.deviceList!= null && app.deviceList.size() > 0){
    		int lenght = app.deviceList.size();
    		for(int i=0; i<lenght; i++){
    			DeviceListJson.DeviceBean bean = app.deviceList.get(i);
    			// A device with a view but no status entry is shown as "off"; a device without a
    			// view is skipped.
    			if(deviceViewMap.containsKey(bean.eqId)){
    				ItemDeviceView dv = this.deviceViewMap.get(bean.eqId);
    				if(app.deviceStatusMap.containsKey(bean.eqId)){
        				String ol = app.deviceStatusMap.get(bean.eqId).getOl();
        				dv.setStatus(ol);
        			}else{
        				dv.setStatus("off");
        			}
    			}
    		}
    	}
    }

}
