/*
 * Handles the numbered messages that ApplicationReceiver sends to mainHandler: what 1 is a fence
 * alert, 2 a Bluetooth disconnect and 3 a device status upload. The fence and low-battery alerts
 * show a system notification when the app is in the background, and otherwise open a dialog
 * activity that carries the received object. The disconnect case stores a MessageLog and notifies
 * for the device whose Bluetooth address matches the saved one. Alerts need a non-empty stored
 * user id, but a status upload updates deviceStatusMap and broadcasts a refresh either way. The
 * ring sound comes from a RingModel cached per user and device, with "default_1" as the fallback.
 */
package com.drarivia.watch.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.activity.AlarmBatteryDialogActivity;
import com.drarivia.watch.activity.AlarmFenceDialogActivity;
import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.model.RingModel;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.tcp.json.FenceWarnJson;
import com.drarivia.watch.util.DateFormatter;
import com.drarivia.watch.util.FileCacheUtil;
import com.zenbeza.util.Md5Util;

import java.util.Date;
import java.util.Iterator;

/**
 * 应用消息处理器
 */
final class ApplicationHandler extends Handler {
	
	@Override
	public final void handleMessage(Message message) {
		
		// One timestamp is taken per message, so the status log, the alert text and the MessageLog
		// times all agree.
		Date date = new Date();
		switch (message.what) {
			case 1:
				//围栏警报
				if (AccountPrefs.getUserId(application.appContext).length()>0) {
					
					// obj is the "tcpJson" extra; any other Serializable under that key would
					// throw ClassCastException on this cast.
					FenceWarnJson warnJson = (FenceWarnJson) message.obj;
					application.logStatusMessage(warnJson, date);
					
					if (application.isAppInBackground()) {
						String title=application.getString(R.string.alert_title);
						String content="";
						// Any warn type other than exactly "in", including an unknown value, is
						// worded as leaving the fence; a null warn type throws here.
						if(warnJson.getWarnType().equals("in"))
						{
							content=String.format(application.getString(R.string.alert_fence_in),application.getDeviceName(warnJson.getEqId()),DateFormatter.format(date, "yyyy-MM-dd HH:mm"));
						}
						else
						{
							content=String.format(application.getString(R.string.alert_fence_out), application.getDeviceName(warnJson.getEqId()), DateFormatter.format(date, "yyyy-MM-dd HH:mm"));
						}
						// The ring cache key is the MD5 hex of "<userId>_<eqId>", the same scheme
						// used in cases 2 and 3, so a cached ring is found only for that user and
						// device pair.
						String localRingFile = Md5Util.md5Hex(AccountPrefs.getPref(application.appContext, "userId")+"_"+warnJson.getEqId());
						Object cacheObject = FileCacheUtil.readObject(application.appContext, localRingFile);
						if (cacheObject != null) {
							RingModel rFileModel = (RingModel) cacheObject;
							application.showNotification(title, content,
									R.string.alert_title, rFileModel.getRingUrl());
						} else {
							// With no cached RingModel, the ring name "default_1" is passed
							// instead.
							application.showNotification(title, content,
									R.string.alert_title, "default_1");
						}
					} else {
						//只有登录后，才有权限显示消息
						Intent fenceIntent = new Intent(application.appContext, AlarmFenceDialogActivity.class);
						// NEW_TASK is needed because the dialog is started from the application
						// rather than from an activity.
						fenceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						// The whole warn object goes into the "model" extra for the dialog to
						// read.
						bundle.putSerializable("model", warnJson);
						fenceIntent.putExtras(bundle);
						application.startActivity(fenceIntent);
					}
				}
				break;
			case 2:
				// Disconnect: the first device whose eqBluetoothMAC equals the saved "ble_address"
				// pref is used; with no match, nothing is logged or shown.
				if (AccountPrefs.getUserId(application.appContext).length()>0) {
					if(application.deviceList!=null && application.deviceList.size()>=0)
					{
						String rbleAddress = AccountPrefs.getPref(application.appContext,"ble_address");
						DeviceListJson.DeviceBean deviceBean=null;
						Iterator<DeviceListJson.DeviceBean> iter = application.deviceList.iterator();
						while (iter.hasNext()) {
							DeviceListJson.DeviceBean ds = iter.next();
							// equals is called on the list entry, so a device with a null
							// eqBluetoothMAC throws here.
							if (ds.eqBluetoothMAC .equals(rbleAddress)) {
								deviceBean = ds;
								break;
							}
						}	
						if(null!=deviceBean)
						{
							String localRingFile = Md5Util.md5Hex(AccountPrefs.getPref(application.appContext, "userId")+"_"+deviceBean.eqId);
							Object cacheObject = FileCacheUtil.readObject(application.appContext, localRingFile);
							String defaultFile="default_1";
							if (cacheObject != null) {
								RingModel rFileModel = (RingModel) cacheObject;
								defaultFile = rFileModel.getRingUrl();
							}
							
	    					String title= application.getString(R.string.clock_alarm);
							String content = String.format(application.getString(R.string.tip_the_alarm_content), deviceBean.eqTitle);
                             
							// The entry has type "1", unread flag "0", and the same timestamp for
							// message time and add time. It is stored before the notification is
							// shown.
							MessageLog log = new MessageLog();
							log.setUserId(AccountPrefs.getPref(application.appContext, "userId"));
							log.setType("1");
							log.setMsg_time(DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss"));
							log.setIsRead("0");
							log.setEqId(deviceBean.eqId);
							log.setContent(content);
							log.setAddTime(DateFormatter.format(date, "yyyy-MM-dd HH:mm:ss"));
							MessageLogOperater.addOrUpdateMessageLog(application.appContext, log);
							
							// Unlike cases 1 and 3, this notifies whether or not the app is in the
							// background.
							application.showNotification(title, content,
									R.string.clock_alarm, defaultFile);
						}
					}
				}
				break;
			case 3:
				
				//设备状态上传
				DeviceStatusJson statusJson = (DeviceStatusJson) message.obj ;
				// Status is keyed by device id, so a later upload replaces the earlier one for the
				// same device.
				application.deviceStatusMap.put(statusJson.getId(), statusJson);

				//发送广播，刷新列表和各个状态变量
				Intent intent = new Intent();
				// This broadcast comes before the login check, so lists refresh even with no user
				// logged in.
				intent.setAction("com.drarivia.watch.refresh.status");
				application.sendBroadcast(intent);
				Log.d("debug", "application-------ACTION_REFRESH_STATUS");
				
				
				if (AccountPrefs.getUserId(application.appContext).length()>0) {
					//--------电量低提醒------------------
					//判断电量是否低于30%
					if(statusJson.getEqp()!=null && statusJson.getEqp().length()>0 && Integer.parseInt(statusJson.getEqp())>0 && Integer.parseInt(statusJson.getEqp())<30)
					{
						// Reached only when eqp parses to between 1 and 29 inclusive. For example,
						// "25" alerts, while "0", "30", an empty string or null do not. A
						// non-numeric eqp throws NumberFormatException.
						Log.d("debug", "mapLowoBattery="+application.lastAlertTimes);
						//判断是否第一次
						if(application.lastAlertTimes.containsKey(statusJson.getId()))
						{
							//取该设备下次允许低电量提醒的时间
							application.lastUpdateTime=application.lastAlertTimes.get(statusJson.getId());
							
							//如果当前时间还未到该时间则返回
							if(System.currentTimeMillis()<=application.lastUpdateTime)return;
							 
						}
						// Throttle: the next alert for this device is allowed 1000*60*30 =
						// 1,800,000 ms later. An upload at t+10 min hits the return above and gets
						// no alert and no log; one at t+31 min alerts again.
						application.lastUpdateTime=System.currentTimeMillis()+1000*60*30;
						application.lastAlertTimes.put(statusJson.getId(),application.lastUpdateTime);
						// The status is logged only after the throttle check has passed.
						application.logStatusMessage(statusJson, date);
						if (application.isAppInBackground()) {
							String title = application.getString(R.string.tip_battery_title);
                            // The text is filled with the device id, the fixed threshold "30%" and
                            // the current level, such as "25%".
                            String content = String.format(application.getString(R.string.tip_battery_power),statusJson.getId(),"30%",statusJson.getEqp()+"%");
							String localRingFile = Md5Util.md5Hex(AccountPrefs.getPref(application.appContext, "userId")+"_"+statusJson.getId());
							Object cacheObject = FileCacheUtil.readObject(application.appContext, localRingFile);
							if (cacheObject != null) {
								RingModel rFileModel = (RingModel) cacheObject;
								application.showNotification(title, content,
										R.string.tip_battery_title, rFileModel.getRingUrl());
							} else {
								application.showNotification(title, content,
										R.string.tip_battery_title, "default_1");
							}
						}
						else
						{
							Intent batteryIntent = new Intent(application.appContext, AlarmBatteryDialogActivity.class);
							batteryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							Bundle bundle = new Bundle();
							// The dialog receives the full status object as "model", the same key
							// the fence dialog uses.
							bundle.putSerializable("model", statusJson);
							batteryIntent.putExtras(bundle);
							application.startActivity(batteryIntent);
						}
						
					}
				}
				
				break;
			default : break;
		}
	}
	
	/**
	 * Application whose context, device list, status and alert-time maps and notification helper
	 * every case reads or writes.
	 */
	final BaseApplication application;
	ApplicationHandler(BaseApplication application) {
		this.application = application;
	}
}
