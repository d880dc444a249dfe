/*
 * Edits the logged-in user's avatar, nickname and sex on a LoginUserGson working copy. The copy is
 * built from the prefs and changed by dialogs, by the nickname screen or by the photo chain. The
 * photo chain runs camera or gallery, then crop, then handler message 1004, then an upload token
 * delivered as message 6. submitUserInfo sends the whole copy to the server. On success, avatar,
 * sex and nickname are written back to the prefs; on any error the copy is rebuilt from the prefs,
 * which drops the unsaved edits.
 */
package com.drarivia.watch.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FileTokenHttp;
import com.drarivia.watch.http.json.FileTokenJson;
import com.drarivia.watch.http.json.UserInfoHttp;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.util.FileCacheUtil;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.util.UploadTask;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.zenbeza.business.http.pojo.LoginUserGson;

import java.io.File;

/**
 * 个人信息: avatar, nickname and sex of the logged-in user.
 */
public class SettingsPersonInfoActivity extends BaseActivity implements View.OnClickListener,
		BaseHttpResponseListenerInterface {

	private ImageView avatarView;
	private TextView nickNameText, sexText;

	/**
	 * Working copy shown on screen; it reaches the prefs only after the server accepts it.
	 */
	LoginUserGson userModel;
	/**
	 * Local path of the last cropped image, set by the crop result before message 1004 goes out.
	 */
	String cropPath;
	UploadTask imageCacheHelper;
	/**
	 * Receives message 1004 after a crop and message 6 carrying the upload token.
	 */
	Handler handler = new PersonInfoHandler(this);
	/**
	 * Kept between takePhoto and the result for request 3, because the camera writes to this file
	 * and the result's intent may carry no data.
	 */
	private Uri cameraUri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_info_settings);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.settings_person_info_title_text));
		titleBar.setRightVisibility(View.GONE);
		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nickNameText = (TextView) findViewById(R.id.nick_name_text);
		sexText = (TextView) findViewById(R.id.sex_text);
		findViewById(R.id.setting_avatar_rl).setOnClickListener(this);
		nickNameText.setOnClickListener(this);
		sexText.setOnClickListener(this);
		// Loads from the prefs and also draws the views.
		loadUserModel();
	}

	// The profile as login stored it in the prefs file
	private void loadUserModel() {
		userModel = new LoginUserGson();
		userModel.setUserId(AccountPrefs.getUserId(activityContext));
		userModel.setNickName(AccountPrefs.getPref(activityContext, "nickName"));
		userModel.setSex(AccountPrefs.getPref(activityContext, "sex"));
		// The avatar is taken from AccountPrefs.getAvatarUrl, while onSuccess stores it under the
		// "avatar" key.
		userModel.setAvatar(AccountPrefs.getAvatarUrl(activityContext));
		userModel.setProvId(AccountPrefs.getPref(activityContext, "provId"));
		userModel.setCityId(AccountPrefs.getPref(activityContext, "cityId"));
		userModel.setSignature(AccountPrefs.getPref(activityContext, "signature"));
		showUserModel();
	}

	private void showUserModel() {
		String avatar = userModel.getAvatar();
		// Names "icon_default_2" to "_4" map to built-in drawables. An empty value or any other
		// name containing "icon_default" gets img_avatar_1. Anything else is loaded as an image
		// address through ImageLoader.
		if (avatar.equals("icon_default_4")) {
			avatarView.setImageResource(R.drawable.img_avatar_4);
		} else if (avatar.equals("icon_default_3")) {
			avatarView.setImageResource(R.drawable.img_avatar_3);
		} else if (avatar.equals("icon_default_2")) {
			avatarView.setImageResource(R.drawable.img_avatar_2);
		} else if (avatar.length() == 0 || avatar.indexOf("icon_default") >= 0) {
			avatarView.setImageResource(R.drawable.img_avatar_1);
		} else {
			ImageLoader.getInstance().displayImage(avatar, avatarView, app.imageOptions);
		}
		nickNameText.setText(userModel.getNickName());
		// Sex "1" shows male, "0" shows female, and any other value shows the generic sex label.
		sexText.setText(userModel.getSex().equals("1") ? R.string.sex_male
				: userModel.getSex().equals("0") ? R.string.sex_female : R.string.label_sex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Each option listener receives the dialog as well as this activity.
		case R.id.setting_avatar_rl: {
			View view = getLayoutInflater().inflate(R.layout.dialog_item_portait, null);
			Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
			view.findViewById(R.id.iv_default_icon_1).setOnClickListener(new AvatarDefault1ClickListener(this, dialog));
			view.findViewById(R.id.iv_default_icon_2).setOnClickListener(new AvatarDefault2ClickListener(this, dialog));
			view.findViewById(R.id.iv_default_icon_3).setOnClickListener(new AvatarDefault3ClickListener(this, dialog));
			view.findViewById(R.id.iv_default_icon_4).setOnClickListener(new AvatarDefault4ClickListener(this, dialog));
			view.findViewById(R.id.dlg_take_pic_bt).setOnClickListener(new PersonInfoCameraClickListener(this, dialog));
			view.findViewById(R.id.dlg_browse_pic_bt).setOnClickListener(new PersonInfoAlbumClickListener(this, dialog));
			view.findViewById(R.id.dlg_cancel_bt).setOnClickListener(new AvatarDialogCancelListener(this, dialog));
			dialog.setContentView(view);
			dialog.show();
			break;
		}
		case R.id.sex_text: {
			View view = getLayoutInflater().inflate(R.layout.dialog_item_sex, null);
			Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
			view.findViewById(R.id.sex_male).setOnClickListener(new SexMaleClickListener(this, dialog));
			view.findViewById(R.id.sex_female).setOnClickListener(new SexFemaleClickListener(this, dialog));
			view.findViewById(R.id.dlg_cancel_bt).setOnClickListener(new PersonInfoDialogCancelListener(this, dialog));
			dialog.setContentView(view);
			dialog.show();
			break;
		}
		case R.id.nick_name_text: {
			Intent intent = new Intent(activityContext, SettingsModifyNickNameActivity.class);
			intent.putExtra("model", userModel);
			// Request code 1; the edited model comes back in the "model" extra.
			startActivityForResult(intent, 1);
			break;
		}
		}
	}

	/**
	 * Sends the whole userModel, not only the changed field; the reply comes to this activity's
	 * onSuccess and onFailure.
	 */
	public final void submitUserInfo() {
		new UserInfoHttp().httpPostUpdateInfo(activityContext, this, userModel, CommonJson.class);
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			CommonJson json = (CommonJson) obj;
			// Only avatar, sex and nickname are written back; province, city and signature stay as
			// they are in the prefs.
			if (json.getError().equals("0")) {
				AccountPrefs.put(activityContext, "avatar", userModel.getAvatar());
				AccountPrefs.put(activityContext, "sex", userModel.getSex());
				AccountPrefs.put(activityContext, "nickName", userModel.getNickName());
				showUserModel();
			} else {
				ToastUtil.show(activityContext, json.getMessage());
				// On a server error the screen returns to the last saved profile.
				loadUserModel();
			}
		}
	}

	@Override
	public void onFailure(Object obj) {
		ToastUtil.show(activityContext, getString(R.string.operate_fail));
		loadUserModel();
	}

	public final void pickPhoto() {
		// The picked image comes back with Crop.REQUEST_PICK and then goes to cropImage.
		Crop.pickImage(this);
	}

	public final void takePhoto() {
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
			// The photo goes to camera.jpg in the log directory under request code 3, and that
			// file is overwritten on every shot.
			cameraUri = Uri.fromFile(new File(FileCacheUtil.getLogDir(), "camera.jpg"));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intent, 3);
		} else {
			ToastUtil.show(activityContext, getString(R.string.camera_hint_2));
		}
	}

	private void cropImage(Uri uri) {
		// The crop output always overwrites avatar.jpg in the same directory.
		Crop.of(uri, Uri.fromFile(new File(FileCacheUtil.getLogDir(), "avatar.jpg"))).start(this);
	}

	// The upload token comes back as handler message 6, which uploads cropPath
	public final void requestFileToken() {
		new FileTokenHttp().httpPostGetFiletoken(activityContext, new BaseHttpResponseListenerInterface() {
			@Override
			public void onSuccess(Object o) {
				if (o instanceof FileTokenJson) {
					FileTokenJson json = (FileTokenJson) o;
					if (json.getError().equals("0")) {
						// The token travels as the message's obj.
						handler.obtainMessage(6, json.getToken()).sendToTarget();
					} else {
						ToastUtil.show(activityContext, json.getMessage());
					}
				}
			}

			@Override
			public void onFailure(Object o) {
				ToastUtil.show(activityContext, getString(R.string.alert_upload_head_failed));
			}
		}, FileTokenJson.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A nickname result only replaces and redraws the copy here, without sending it.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			userModel = (LoginUserGson) data.getSerializableExtra("model");
			showUserModel();
		} else if (requestCode == 3 && resultCode == RESULT_OK) {
			// Both the camera and the gallery results feed the same cropper, so every avatar
			// passes through cropping.
			cropImage(cameraUri);
		} else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
			cropImage(data.getData());
		} else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
			cropPath = Crop.getOutput(data).getPath();
			handler.sendEmptyMessage(1004);
		} else if (requestCode == Crop.REQUEST_CROP && resultCode == Crop.RESULT_ERROR) {
			ToastUtil.show(activityContext, getString(R.string.crop_error_message));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
