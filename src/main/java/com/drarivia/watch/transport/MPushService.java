/*
 * Runs the background push service. The static helpers send start, close or send intents to it,
 * onStartCommand turns each intent's action into a message code, and MainHandler handles those
 * codes one at a time on a single looper. onCreate sets a repeating alarm, and each heartbeat
 * intent from it comes back through onStartCommand as a start command. So initialisation is
 * retried every minute until a release cancels the alarm and stops the service. The TCP worker
 * thread is kept in a static field that every instance shares.
 */
package com.drarivia.watch.transport;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.StrictMode;
import android.os.SystemClock;

import com.drarivia.watch.transport.endpoint.tcp.MinaTcpClientThread;
import com.zenbeza.util.CommonUtil;

import java.io.Serializable;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public class MPushService extends Service {

	public static final String ACT_VEC_PUSH_CMD = "ACTION_VEC_PUSH_CMD";
	public static final String ACT_VEC_PUSH_CLOSE = "ACTION_VEC_PUSH_CLOSE";
	public static final String ACT_VEC_PUSH_SEND = "ACTION_VEC_PUSH_SEND";
	public static final String ACT_ITEM_MMESSAGE = "ACTION_ITEM_MMESSAGE";

	/**
	 * Action of the alarm intent; onStartCommand handles it exactly like ACT_VEC_PUSH_CMD.
	 */
	private static final String ACTION_HEART = "wkl.push.ACTION_HEART";

	private static final String TAG = "MPushService";

	// Heart-Beat Time
	private static final int HEART_BEAT_TIME = 60 * 1000;

	private static MinaTcpClientThread mTcpThread;

	// Main handler message codes.
	static final int HANDLER_MAIN_INITIAL = 1;
	static final int HANDLER_MAIN_RELEASE = 2;
	static final int HANDLER_MAIN_SENDMESSAGE = 3;
	/**
	 * Built when the service object is constructed, so the Handler binds to that thread's looper
	 * and handles messages there in the order they are posted.
	 */
	volatile MainHandler mMainHandler = new MainHandler(this);

	private AtomicInteger mFailedHeart = new AtomicInteger(0);
	private PowerManager.WakeLock wakeLock = null;

	// Hold a partial wake lock.
	private void acquireWakeLock() {
		// The null check makes repeated calls hold one lock instead of acquiring it several times.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "PostLocationService");
			if (wakeLock != null) {
				wakeLock.acquire();// 开始锁定
			}
		}
	}

	private void releaseWakeLock() {
		if (wakeLock != null) {
			wakeLock.release();
			// Clearing the field lets the next acquireWakeLock create a new lock.
			wakeLock  = null;
		}
	}

	/**
	 * The text goes as a String extra and is read back with getSerializableExtra, which works
	 * because String is Serializable.
	 */
	public static void sendMessage(Context context, String text) {
		Intent start = new Intent(context, MPushService.class);
		start.setAction(MPushService.ACT_VEC_PUSH_SEND);
		start.putExtra(MPushService.ACT_ITEM_MMESSAGE, text);
		context.startService(start);
	}

	public static void startAllEndPoint(Context context) {
		Intent start = new Intent(context, MPushService.class);
		start.setAction(MPushService.ACT_VEC_PUSH_CMD);
		context.startService(start);
	}

	private void startHeartBeat() {
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, MPushService.class);
		intent.setAction(MPushService.ACTION_HEART);
		// Request code 0, the same component and the same action give this PendingIntent the same
		// identity as the one in stopHeartBeat, so the cancel there matches it.
		PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		// The first heartbeat fires at once and then every 60000 ms on the elapsed-realtime clock,
		// which does not wake a sleeping device.
		alarm.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(), HEART_BEAT_TIME, pIntent);
	}

	private void startMina(String host, String port) {
		InetSocketAddress mAddressTcp = new InetSocketAddress("192.168.0.44", 9999);
		// A thread that is not running is started, and a running one is asked to connect instead.
		if (!mTcpThread.isAlive()){
			mTcpThread.startWork();
		}
		else {
			mTcpThread.connect(mAddressTcp);
		}
	}

	public static void stopAllEndPoint(Context context) {
		Intent start = new Intent(context, MPushService.class);
		start.setAction(MPushService.ACT_VEC_PUSH_CLOSE);
		context.startService(start);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();

		// Removes all StrictMode thread checks, so disk and network calls on this thread are not
		// flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
		// Runs once each time the service is created; stopHeartBeat is the only thing here that
		// cancels it.
		startHeartBeat();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String action;
		// A null intent is treated as a start command
		if (null != intent)
			action = intent.getAction();
		else
			action = MPushService.ACT_VEC_PUSH_CMD;

		if (null != action) {
			// For a null intent the action is the start command, so the first test is true and
			// intent.getAction() on the right is never reached.
			if (action.contentEquals(MPushService.ACT_VEC_PUSH_CMD) || CommonUtil.isSameText(intent.getAction(), MPushService.ACTION_HEART)) {
				mMainHandler.sendEmptyMessage(HANDLER_MAIN_INITIAL);
			}
			else if (action.contentEquals(MPushService.ACT_VEC_PUSH_CLOSE)) {
				mMainHandler.sendEmptyMessage(HANDLER_MAIN_RELEASE);
			}
			else if (action.contentEquals(MPushService.ACT_VEC_PUSH_SEND)) {
				Serializable obj = intent.getSerializableExtra(MPushService.ACT_ITEM_MMESSAGE);
				// If the extra is missing, obj is null and is still posted as the message's obj.
				mMainHandler.obtainMessage(HANDLER_MAIN_SENDMESSAGE, obj).sendToTarget();
			}
		}
		return START_NOT_STICKY | START_REDELIVER_INTENT;
	}

	public void stopHeartBeat() {
		AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
		Intent intent = new Intent(this, MPushService.class);
		intent.setAction(MPushService.ACTION_HEART);
		PendingIntent pIntent = PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Cancels every alarm registered with a matching PendingIntent, which ends the heartbeat.
		alarm.cancel(pIntent);
	}
}
