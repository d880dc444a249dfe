/*
 * Holds app-wide state and services: the device list and selected device, per-device status, the
 * BLE connector, the Baidu location client, image loader setup, alert sounds, vibration and system
 * notifications. onCreate wires these up once. It starts a HandlerThread used for delayed BLE
 * reconnects, loads the logged-in account and registers ApplicationReceiver for the fence-warning,
 * status and disconnect actions. Activities reach it by casting getApplication(), as BaseActivity
 * does, and call resetState to drop per-account data. Alert sound uses one shared MediaPlayer
 * field, and each play method releases the old player through stopSound before creating a new one.
 */
package com.drarivia.watch.base;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.drarivia.watch.R;
import com.drarivia.watch.activity.LoadingActivity;
import com.drarivia.watch.ble.BleConnector;
import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.http.json.DeviceListJson.DeviceBean;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.tcp.json.FenceWarnJson;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.FileCacheUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zenbeza.account.controller.AccountContextHolder;
import com.zenbeza.account.share.LoginAccountInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BaseApplication extends Application {

	public BleConnector bleManager;

	public ArrayList<DeviceBean> deviceList;

	/**
	 * -1 means no device is selected; resetState restores it together with a null currentDevice.
	 */
	public int deviceIndex = -1;

	public DeviceBean currentDevice;

	public String cityName;

	public boolean deviceListChanged = false;

	public DisplayImageOptions imageOptions;

	Vibrator vibrator;

	public boolean initialized = false;

	public boolean connected = false;

	/**
	 * Status objects keyed by a string id, emptied by resetState.
	 */
	public HashMap<String, DeviceStatusJson> deviceStatusMap = new HashMap<String, DeviceStatusJson>();

	private Handler workHandler;

	private HandlerThread workThread;

	public LocationListener locationListener;

	public LocationClient locationClient;

	public LatLng lastLatLng = null;

	/**
	 * Never reset, so initLocation sets up the SDK and the client at most once per process.
	 */
	private boolean locationInitialized = false;

	NotificationManager notificationManager;

	Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;

		Log.d("lzf", "---------BaseApplication-------");

		notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);

		vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);

		// ------ ble ------
		bleManager = BleConnector.getInstance();

		// ------ workThread ------
		workThread = new HandlerThread("BaseApplication");
		workThread.start();
		// Runnables posted through this handler run on the "BaseApplication" thread, not the main
		// thread, as reconnectBle's ConnectRunnable does.
		workHandler = new Handler(workThread.getLooper());

		imageOptions = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565)
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.considerExifParams(true)
				.build();

		InitThread initThread = new InitThread(this);
		initThread.start();

		// ------ UniversalImageLoader ------

		Context context = getApplicationContext();
		// Thumbnails are cached in memory at up to 100x100 with weak references. The disk cache is
		// unlimited, sits in FileCacheUtil's cache directory and uses MD5 file names. The newest
		// requests are processed first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
				.memoryCacheExtraOptions(100, 100)
				.threadPoolSize(2)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.threadPoolSize(3)
				.memoryCache(new WeakMemoryCache())
				.discCache(new UnlimitedDiscCache(FileCacheUtil.getCacheDir()))// 自定义缓存路径
				.build();// 开始构建

		ImageLoader.getInstance().init(config);

		// ------ load account ------
		AccountContextHolder.setAppContext(this);
		LoginAccountInfo.load();

		// ------ registerReceiver ------
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.drarivia.watch.fence.warn");
		filter.addAction("com.drarivia.watch.status");
		filter.addAction("com.drarivia.watch.disconnect");
		receiver = new ApplicationReceiver(this, (byte) 0);
		// On Android 13 and later the receiver is registered as not exported, so broadcasts sent
		// by other apps are not delivered to it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}

	}

	ApplicationReceiver receiver;

	/**
	 * Clears the selected device, the list, the status map and the alert times, then disconnects
	 * BLE only if it is connected.
	 */
	public final void resetState() {
		currentDevice = null;
		deviceList = null;
		deviceIndex = -1;
		lastUpdateTime = -1;
		deviceStatusMap.clear();
		lastAlertTimes.clear();

		if (BleConnector.isConnected()) {
			BleConnector.disconnect(this);
		}
	}

	/**
	 * Writes a type "1", unread ("0") entry for the current user into the message log. Both
	 * timestamps are formatted from the same time. Objects that are neither a FenceWarnJson nor a
	 * DeviceStatusJson are ignored.
	 */
	public final void logStatusMessage(Object object, Date time) {
		if (object instanceof FenceWarnJson) {
			FenceWarnJson json = (FenceWarnJson) object;
			String message;
			String time2 = DateFormatter.format(time, "yyyy-MM-dd HH:mm");
			// Any warn type other than "in" is logged as an exit. The device name is "" when the
			// id is not in deviceList.
			if (json.getWarnType().equals("in")) {
				message = String.format(getString(R.string.xxx_enter_x), getDeviceName(json.getEqId()), time2);
			} else {
				message = String.format(getString(R.string.xxx_exit_x), getDeviceName(json.getEqId()), time2);
			}

			MessageLog messageLog = new MessageLog();
			messageLog.setUserId(AccountPrefs.getPref(appContext, "userId"));
			messageLog.setType("1");
			messageLog.setMsg_time(DateFormatter.format(time, "yyyy-MM-dd HH:mm:ss"));
			messageLog.setIsRead("0");
			messageLog.setEqId(json.getEqId());
			messageLog.setContent(message);
			messageLog.setAddTime(DateFormatter.format(time, "yyyy-MM-dd HH:mm:ss"));

			MessageLogOperater.addOrUpdateMessageLog(appContext, messageLog);
		} else if (object instanceof DeviceStatusJson) {
			DeviceStatusJson status = (DeviceStatusJson) object;
			// The threshold text is fixed at "30%", and the level is the raw eqp value with "%"
			// added; eqp 20 gives "20%".
			String message = String.format(getString(R.string.low_power_warning), status.getId(), "30%", status.getEqp() + "%");

			MessageLog messageLog = new MessageLog();
			messageLog.setUserId(AccountPrefs.getPref(appContext, "userId"));
			messageLog.setType("1");
			messageLog.setMsg_time(DateFormatter.format(time, "yyyy-MM-dd HH:mm:ss"));
			messageLog.setIsRead("0");
			messageLog.setEqId(status.getId());
			messageLog.setContent(message);
			messageLog.setAddTime(DateFormatter.format(time, "yyyy-MM-dd HH:mm:ss"));

			MessageLogOperater.addOrUpdateMessageLog(appContext, messageLog);
		}
	}

	/**
	 * Disconnects first if needed, then runs ConnectRunnable on the work thread 3000 ms later, so
	 * the caller returns at once.
	 */
	public final void reconnectBle(String address) {
		if (BleConnector.isConnected()) {
			BleConnector.disconnect(this);
		}

		workHandler.postDelayed(new ConnectRunnable(this, address), 3 * 1000);
	}

	MediaPlayer mp;

	public final void showNotification(String title, String text, int notificationId, String ringUri) {
		Intent notificationIntent = new Intent("android.intent.action.MAIN");
		notificationIntent.addCategory("android.intent.category.LAUNCHER");
		notificationIntent.setClass(appContext, LoadingActivity.class);

		PendingIntent contentIntent = PendingIntent.getActivity(appContext, 0, notificationIntent, 0);

		// Tapping opens LoadingActivity as a launcher entry. The vibration pattern is: wait 300
		// ms, vibrate 1500 ms, pause 400 ms, vibrate 1500 ms, played once.
		Notification notification = new NotificationCompat.Builder(appContext)
				.setLargeIcon(null)
				.setSmallIcon(R.drawable.image_logbar_icon_alarm_78x73)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(contentIntent)
				.setVibrate(new long[] { 300, 1500, 400, 1500 })
				.getNotification();
		// A later call with the same notificationId replaces this notification.
		notificationManager.notify(notificationId, notification);

		// ringUri: default_1、default_2 或者铃声 uri
		if (ringUri != null) {

			// Releases any player already sounding and cancels a running vibrate() loop before the
			// new sound starts.
			stopSound();

			try {

				// "default_1" and "default_2" select the bundled raw sounds. Any other value is
				// parsed as a URI and prepared synchronously, and it plays once.
				if (ringUri.equals("default_1")) {
					Log.d("lzf", "-----play-- R.raw.sound_1");
					mp = MediaPlayer.create(appContext, R.raw.sound_1);
					mp.setLooping(false);
					mp.start();
				} else if (ringUri.equals("default_2")) {
					mp = MediaPlayer.create(appContext, R.raw.sound_2);
					mp.setLooping(false);
					mp.start();
				} else {
					mp = new MediaPlayer();
					mp.reset();
					mp.setDataSource(appContext, Uri.parse(ringUri));
					mp.setLooping(false);
					mp.prepare();
					mp.start();
				}

			} catch (Exception e) {
				// A sound failure is only printed; the notification stays posted.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Linear search by eqId. Returns "" when the list is null, empty or has no match, and the
	 * first match wins on duplicates.
	 */
	public final String getDeviceName(String eqId) {

		if (deviceList != null && deviceList.size() > 0) {
			for (DeviceBean deviceBean : deviceList) {
				if (deviceBean.eqId.equals(eqId)) {
					return deviceBean.eqTitle;
				}
			}
		}

		return "";
	}

	public final void initLocation() {
		if (!locationInitialized) {
			locationInitialized = true;

			SDKInitializer.initialize(this);

			locationClient = new LocationClient(this);
			locationListener = new LocationListener(this);
			locationClient.registerLocationListener(locationListener);

			LocationClientOption option = new LocationClientOption();
			// Battery-saving mode with Baidu bd09ll coordinates, a fix every 5000 ms, address data
			// included and GPS enabled.
			option.setLocationMode(LocationMode.Battery_Saving);// 低功耗模式
			option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
			option.setScanSpan(1000 * 5);// 5s更新 一次
			option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
			option.setOpenGps(true); // 打开gps

			locationClient.setLocOption(option);

		}
	}

	public final void startLocation() {
		// Calling initLocation here lets callers start without an earlier setup call; repeat calls
		// skip the setup.
		initLocation();

		// 开始
		locationClient.start();

	}

	/**
	 * Same sound choice as showNotification, but looping until stopSound is called.
	 */
	public final void playLoopSound(String ringUri) {

		stopSound();

		// A null ringUri throws inside the try, is printed, and leaves nothing playing.
		try {

			if (ringUri.equals("default_1")) {
				Log.d("lzf", "-----play-- R.raw.sound_1");
				mp = MediaPlayer.create(appContext, R.raw.sound_1);
				mp.setLooping(true);
				mp.start();
			} else if (ringUri.equals("default_2")) {
				mp = MediaPlayer.create(appContext, R.raw.sound_2);
				mp.setLooping(true);
				mp.start();
			} else {
				mp = new MediaPlayer();
				mp.reset();
				mp.setDataSource(appContext, Uri.parse(ringUri));
				mp.setLooping(true);
				mp.prepare();
				mp.start();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public final void disconnectBle() {

		BleConnector.disconnect(this);
	}

	public final boolean isBleConnected() {
		return BleConnector.isConnected();
	}

	/**
	 * True only when the top task's top activity belongs to another package; an empty task list
	 * gives false.
	 */
	public final boolean isAppInBackground() {

		ActivityManager am = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);

		if (!runningTaskInfos.isEmpty()) {

			if (!runningTaskInfos.get(0).topActivity.getPackageName().equals(appContext.getPackageName())) {
				return true;
			}
		}

		return false;
	}

	public final void cancelNotifications() {
		notificationManager.cancelAll();
	}

	/**
	 * -1 is the reset value restored by resetState.
	 */
	long lastUpdateTime = -1;

	/**
	 * Times per string key, cleared by resetState.
	 */
	HashMap<String, Long> lastAlertTimes = new HashMap<String, Long>();

	Handler mainHandler = new ApplicationHandler(this);

	/**
	 * Stops only a playing player, but always resets, releases and nulls it. The vibrator is
	 * cancelled even when there is no player.
	 */
	public final void stopSound() {
		if (mp != null) {
			if (mp.isPlaying()) {
				mp.stop();
			}
			mp.reset();
			mp.release();
			mp = null;
		}

		vibrator.cancel();
	}

	public final void vibrate() {

		long[] pattern = { 300, 1500, 400, 1500 };

		// Repeat index 0 loops the whole pattern until vibrator.cancel(), which stopSound calls.
		vibrator.vibrate(pattern, 0);

	}

}
