/*
 * Receives the server reply after an avatar image upload, turns it into the stored avatar value
 * and resubmits the user profile. The file id parsed from the JSON reply is appended to the buffer
 * the handler supplies, and the buffer's whole text becomes the avatar. A null or blank reply only
 * shows the upload failure toast.
 */
package com.drarivia.watch.activity;

import android.util.Log;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.UploadRetrunJson;
import com.drarivia.watch.util.ToastUtil;
import com.google.gson.Gson;
import com.zenbeza.network.strategy.callback.ResultListener;

final class AvatarUploadCallback implements ResultListener
{
	/**
	 * Any text the buffer already holds becomes the prefix of the new avatar value, ahead of the
	 * file id.
	 */
	private final StringBuffer	buffer;

	final PersonInfoHandler		owner;

	AvatarUploadCallback(PersonInfoHandler paramPersonInfoHandler, StringBuffer buffer)
	{
		this.owner = paramPersonInfoHandler;
		this.buffer = buffer;
	}

	@Override
	public final void onMessage(String paramString)
	{
		if ((paramString == null) || (paramString.trim().equals("")))
		{
			Log.d("dbg", "===== 上传图片失败！   =====errorCode=" + paramString);
			ToastUtil.show(this.owner.activity.activityContext, this.owner.activity.getString(R.string.alert_upload_head_failed));
		} else
		{
			Log.d("dbg", "===== 保存个人信息  成功拿到 图片返回值  =====");
			Gson gson = new Gson();
			UploadRetrunJson uploadRetrunJson;
			// An unparsable reply is treated as a failed upload: a toast and no resubmit.
			try
			{
				uploadRetrunJson = gson.fromJson(paramString, UploadRetrunJson.class);
			}
			catch (Exception exception)
			{
				ToastUtil.show(this.owner.activity.activityContext, this.owner.activity.getString(R.string.alert_upload_head_failed));
				return;
			}
			this.buffer.append(uploadRetrunJson.getFileId());
			this.owner.activity.userModel.setAvatar(this.buffer.toString());
			this.owner.activity.submitUserInfo();
		}
	}

	/**
	 * Status codes are ignored, so only the reply text decides between success and failure.
	 */
	@Override
	public final void onStatus(int paramInt)
	{
	}
}
