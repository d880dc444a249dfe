/*
 * Handles the server reply after a device picture upload started by DeviceSettingHandler. A
 * non-blank reply is parsed as JSON, and its file id is appended to the shared buffer. The result
 * becomes deviceBean.eqPic, is shown in the device image view, and is saved when the device type
 * is nonzero. A null or blank reply only shows a failure toast.
 */
package com.drarivia.watch.activity;

import android.util.Log;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.UploadRetrunJson;
import com.drarivia.watch.util.ToastUtil;
import com.google.gson.Gson;
import com.zenbeza.network.strategy.callback.ResultListener;

final class DeviceAvatarUploadCallback implements ResultListener
{
	final DeviceSettingHandler handler;
	private final StringBuffer	buffer;

	DeviceAvatarUploadCallback(
			final DeviceSettingHandler deviceSettingHandler,
			final StringBuffer stringBuffer)
	{
		this.handler = deviceSettingHandler;
		this.buffer = stringBuffer;
	}

	@Override
	public final void onMessage(final String stringMessage)
	{
		if (stringMessage == null || stringMessage.trim().equals(""))
		{
			Log.d("dbg", "===== 上传图片失败！   =====");
			ToastUtil.show(this.handler.activity.activityContext,
					this.handler.activity.getString(R.string.alert_upload_head_failed));
		} else
		{
			Log.d("dbg", "===== 保存个人信息  成功拿到 图片返回值  =====");
			final Gson gson = new Gson();
			UploadRetrunJson uploadRetrunJson;
			try
			{
				uploadRetrunJson = gson.fromJson(stringMessage, UploadRetrunJson.class);
			} catch (Exception exception)
			{
				// A reply that is not valid JSON returns here with no toast and leaves the device
				// picture unchanged.
				return;
			}
			this.buffer.append(uploadRetrunJson.getFileId());
			this.handler.activity.deviceBean.eqPic = this.buffer.toString();
			if (this.handler.activity.deviceBean.eqPic != null
					&& this.handler.activity.deviceBean.eqPic.trim().length() > 0)
			{
				this.handler.activity.imageLoader.displayImage(
						this.handler.activity.deviceBean.eqPic,
						this.handler.activity.deviceImage,
						this.handler.activity.app.imageOptions);
			}
			// With device type 0, saveDevice is not called, so the new picture stays in deviceBean
			// only.
			if (this.handler.activity.deviceType != 0)
				this.handler.activity.saveDevice();
		}
	}

	@Override
	public final void onStatus(int paramInt)
	{
	}
}
