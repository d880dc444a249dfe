/*
 * Shows and edits the settings of one watch device, handed in as the "deviceBean" intent extra,
 * with the "type" extra picking the mode: 0 is a new bind that shows a save button and disables
 * the items that need an online device. Clicks open sub-screens with request codes 0, 1, 2, 100, 3
 * and the Crop codes. onActivityResult copies each returned field back into deviceBean and mirrors
 * it into app.deviceList through syncDeviceToCache. Save, delete, shutdown and upload-token
 * requests go through DeviceHttp and FileTokenHttp. The activity itself listens for saves, the
 * saving flag blocks a second save until a reply comes back, and static nested callbacks handle
 * the other requests. The ring choice is kept in the file cache under a key made from the account
 * and the device.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.DeviceHttp;
import com.drarivia.watch.http.json.DeviceListJson;
import com.drarivia.watch.http.json.DeviceReturnJson;
import com.drarivia.watch.http.json.FileTokenHttp;
import com.drarivia.watch.http.json.FileTokenJson;
import com.drarivia.watch.model.RingModel;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.tcp.json.DeviceStatusJson;
import com.drarivia.watch.util.FileCacheUtil;
import com.zenbeza.util.Md5Util;
import com.drarivia.watch.util.BitmapUtil;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.util.UploadTask;
import com.drarivia.watch.view.OptionDialog;
import com.drarivia.watch.view.SettingsItemView;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 操作界面
 */
public class DeviceSettingActivity extends BaseActivity implements
		OnClickListener, BaseHttpResponseListenerInterface {
	/**
	 * 标题栏
	 */
	private TitleBarRelativeLayout titleBar;
	/**
	 * 设备ID控件
	 */
	private TextView deviceIdText;
	/**
	 * 设备图像
	 */
	ImageView deviceImage;
	/**
	 * 家人电话控件
	 */
	private SettingsItemView familyPhoneItem;
	/**
	 * 设备详情控件
	 */
	private SettingsItemView detailsItem;
	/**
	 * 设备超级用户控件
	 */
	private SettingsItemView adminItem;
	/**
	 * 设备铃声控件
	 */
	private SettingsItemView ringItem;
	/**
	 * 设备场景控件
	 */
	private SettingsItemView sceneItem;
	/**
	 * 设备GPS模式控件
	 */
	private SettingsItemView gpsItem;
	/**
	 * 设备头像布局
	 */
	private RelativeLayout avatarLayout;
	/**
	 * 删除设备按钮
	 */
	private Button deleteButton;
	/**
	 * 设备模型
	 */
	DeviceListJson.DeviceBean deviceBean;
	/**
	 * 图片加载器
	 */
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 设备来源类型，0 表示新绑定的设备
	 */
	int deviceType = -1;
	/**
	 * 设备操作接口
	 */
	private DeviceHttp deviceHttp;
	/**
	 * 上传文件Token获取
	 */
	private FileTokenHttp fileTokenHttp;
	/**
	 * 工作Handler
	 */
	Handler handler = new DeviceSettingHandler(this);
	/**
	 * 是否保存状态
	 */
	private boolean saving = false;
	UploadTask helper;
	/**
	 * 拍照输出图像的Uri
	 */
	Uri cameraUri;
	/**
	 * 头像临时裁剪文件
	 */
	private File tempFile = null;
	/**
	 * 裁剪图像后的图像路径
	 */
	String croppedPath;
	/**
	 * 铃声文件
	 */
	private RingModel ringModel;
	/**
	 * 缓存铃声对象用的KEY
	 */
	String ringCacheKey;

	/**
	 * Reads the intent extras and the cached ring, then binds views and listeners. The
	 * "deviceBean" extra must be present, because it is dereferenced at once. updateGpsText and
	 * updateSceneText run after it is loaded, so its scene and GPS values are normalized before
	 * any save.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_setting);
		deviceBean = (DeviceListJson.DeviceBean) getIntent()
				.getSerializableExtra("deviceBean");
		// A missing "type" extra gives -1; onActivityResult then edits deviceBean without
		// mirroring it into app.deviceList.
		deviceType = getIntent().getIntExtra("type", -1);
		// A device without a user phone (a new bind) takes the signed-in account's mobile number,
		// which syncDeviceToCache and saves then carry.
		if (deviceBean.userPhone == null || deviceBean.userPhone.length() == 0)
			deviceBean.userPhone = AccountPrefs.getPref(activityContext, "mobile");

		// Each account and device pair gets its own key; for example, userId "42" and eqId "A1"
		// give md5Hex("42_A1"), so two accounts bound to the same watch keep separate ring
		// choices.
		ringCacheKey = Md5Util.md5Hex(AccountPrefs.getPref(activityContext, "userId")
				+ "_" + deviceBean.eqId);
		Object cacheObject = FileCacheUtil
				.readObject(activityContext, ringCacheKey);

		// With nothing cached, the ring falls back to the default title and the url "default_1",
		// which is later passed to RingActivity as defaultRingUrl.
		if (cacheObject != null) {
			ringModel = (RingModel) cacheObject;
		} else {
			ringModel = new RingModel();
			ringModel.setRingTitle(getString(R.string.default_ring_title));
			ringModel.setRingUrl("default_1");
		}

		titleBar = (TitleBarRelativeLayout) findViewById(R.id.common_title_rl);
		deviceIdText = (TextView) findViewById(R.id.setting_device_item_id_tv);
		deviceImage = (ImageView) findViewById(R.id.setting_avatar_iv);
		familyPhoneItem = (SettingsItemView) findViewById(R.id.setting_device_phone_item);
		detailsItem = (SettingsItemView) findViewById(R.id.setting_device_info_item);
		adminItem = (SettingsItemView) findViewById(R.id.setting_device_admin_item);
		gpsItem = (SettingsItemView) findViewById(R.id.setting_device_gps_item);
		sceneItem = (SettingsItemView) findViewById(R.id.setting_device_scene_item);
		ringItem = (SettingsItemView) findViewById(R.id.setting_device_ring_item);
		deleteButton = (Button) findViewById(R.id.setting_delete_device_bt);
		avatarLayout = (RelativeLayout) findViewById(R.id.setting_avatar_rl);

		titleBar.setTitle(getString(R.string.title_activity_device_setting));

		// A new bind forces the scene to "0", shows the save text and hides delete. INVISIBLE,
		// unlike GONE, keeps the right slot's space in the title bar for existing devices.
		if (deviceType == 0) {
			deviceBean.eqScene = "0";
			titleBar.setRightText(getString(R.string.save_btn));
			titleBar.setRightVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.GONE);
			adminItem.disable();
			familyPhoneItem.disable();
			sceneItem.disable();
			gpsItem.disable();
		} else
			titleBar.setRightVisibility(View.INVISIBLE);

		// An eqPic containing "icon_default" names a bundled drawable. Exact names 2 to 4 pick
		// their icon, and any other match, such as "icon_default_9", falls back to icon 1. Any
		// other non-blank value is used as an image URL key for the loader.
		if (deviceBean.eqPic != null && deviceBean.eqPic.trim().length() > 0) {
			if (deviceBean.eqPic.indexOf("icon_default") >= 0) {
				if (deviceBean.eqPic.equals("icon_default_2"))
					deviceImage.setImageResource(R.drawable.icon_default_2);
				else if (deviceBean.eqPic.equals("icon_default_3"))
					deviceImage.setImageResource(R.drawable.icon_default_3);
				else if (deviceBean.eqPic.equals("icon_default_4"))
					deviceImage.setImageResource(R.drawable.icon_default_4);
				else
					deviceImage.setImageResource(R.drawable.icon_default_1);
			} else {
				// A file already in the loader's disc cache is decoded straight into the view;
				// otherwise the loader fetches and displays it with the app's image options.
				File imageFile = imageLoader.getDiscCache().get(deviceBean.eqPic);
				if (!imageFile.exists())
						imageLoader.displayImage(deviceBean.eqPic, deviceImage, app.imageOptions);
				else
						deviceImage.setImageBitmap(BitmapUtil.decodeFile(imageFile));
			}
		} else {
			deviceImage.setImageResource(R.drawable.icon_default_1);
		}

		deviceIdText.setText(deviceBean.eqId);
		adminItem.setTitle(getString(R.string.setting_device_item_admin));
		detailsItem.setTitle(getString(R.string.setting_device_item_details));
		familyPhoneItem.setTitle(getString(R.string.setting_device_item_family));
		ringItem.setTitle(getString(R.string.setting_device_item_ring));
		sceneItem.setTitle(getString(R.string.setting_device_item_scene));
		gpsItem.setTitle(getString(R.string.setting_device_item_gps));
		updateGpsText();
		updateSceneText();
		ringItem.setValue(ringModel.getRingTitle());
		ringItem.setOnClickListener(this);
		titleBar.setRightClickListener(this);
		adminItem.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		detailsItem.setOnClickListener(this);
		familyPhoneItem.setOnClickListener(this);
		avatarLayout.setOnClickListener(this);
		sceneItem.setOnClickListener(this);
		gpsItem.setOnClickListener(this);

		// Clicks are delivered on the main thread after onCreate returns, so these helpers exist
		// before any handler that uses them runs.
		deviceHttp = new DeviceHttp();
		fileTokenHttp = new FileTokenHttp();
	}

	/**
	 * Codes 0, 1, 2 and 100 apply a result whenever data is returned, without checking resultCode.
	 * The image codes act only on RESULT_OK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		switch (requestCode) {
		case 0: // detail
			if (data != null) {
				DeviceListJson.DeviceBean tempBean = (DeviceListJson.DeviceBean) data
						.getSerializableExtra("model");

				// Only these five detail fields are taken from the returned copy; every other
				// field of deviceBean keeps its current value.
				deviceBean.eqPhone = tempBean.eqPhone;
				deviceBean.sex = tempBean.sex;
				deviceBean.eqTitle = tempBean.eqTitle;
				deviceBean.height = tempBean.height;
				deviceBean.weight = tempBean.weight;

				if (deviceType != -1)
					syncDeviceToCache();
			}
			break;
		case 1: // scene
			if (data != null) {
				DeviceListJson.DeviceBean tempBean = (DeviceListJson.DeviceBean) data
						.getSerializableExtra("model");

				deviceBean.eqScene = tempBean.eqScene;
				// Refreshing the label also rewrites any scene other than "1" to "0" in
				// deviceBean.
				updateSceneText();

				if (deviceType != -1)
					syncDeviceToCache();
			}
			break;
		case 2: // gps
			if (data != null) {

				DeviceListJson.DeviceBean tempBean = (DeviceListJson.DeviceBean) data
						.getSerializableExtra("model");

				deviceBean.gpsMode = tempBean.gpsMode;
				updateGpsText();

				if (deviceType != -1)
					syncDeviceToCache();
			}
			break;
		case 100:
			if (data != null) {
				// The new ring is written back under ringCacheKey, so the next onCreate for this
				// account and device starts with it.
				ringModel = (RingModel) data.getSerializableExtra("ringModel");

				ringItem.setValue(ringModel.getRingTitle());
				FileCacheUtil.writeObject(activityContext, ringModel,
						ringCacheKey);
			}
			break;
		// A picked image is not used directly; it goes through cropImage, and the square crop
		// comes back under Crop.REQUEST_CROP.
		case Crop.REQUEST_PICK: // file picker
			if (resultCode == RESULT_OK)
				cropImage(data.getData());

			break;
		case Crop.REQUEST_CROP: // file cropper
			if (resultCode == RESULT_OK) {
				// The path is stored in croppedPath before message 1004 is posted, so it is
				// already set when the handler takes the message.
				croppedPath = Crop.getOutput(data).getPath();
				handler.sendEmptyMessage(1004);
			} else if (resultCode == Crop.RESULT_ERROR)
				ToastUtil.show(activityContext,
						getString(R.string.crop_error_message));

			break;
		// The photo is the file at cameraUri, which openCamera set before launching the camera.
		// cropImage then makes a fresh tempFile for the crop output.
		case 3: // camera
			if (resultCode == RESULT_OK)
				cropImage(cameraUri);
			break;
		default:
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The save button checks eqId, eqPhone and eqTitle for non-blank text, in that order, and
		// stops at the first failure with that field's toast. A value of only spaces counts as
		// missing because it is trimmed.
		case R.id.view_titlebar_relative_right_text:
			if (deviceBean.eqId == null) {
				ToastUtil.show(activityContext,
						getString(R.string.error_device_id));
				return;
			} else {
				if (deviceBean.eqId.trim().length() <= 0) {
					ToastUtil.show(activityContext,
							getString(R.string.error_device_id));
					return;
				}
			}

			if (deviceBean.eqPhone == null) {
				ToastUtil.show(activityContext,
						getString(R.string.error_device_watch_phone));
				return;
			} else {
				if (deviceBean.eqPhone.trim().length() <= 0) {
					ToastUtil.show(activityContext,
							getString(R.string.error_device_watch_phone));
					return;
				}
			}

			if (deviceBean.eqTitle == null) {
				ToastUtil.show(activityContext,
						getString(R.string.error_device_name));
				return;
			} else {
				if (deviceBean.eqTitle.trim().length() <= 0) {
					ToastUtil.show(activityContext,
							getString(R.string.error_device_name));
					return;
				}
			}

			// saving is set before the request and cleared in onSuccess or onFailure, so repeated
			// taps while a save is in flight send only one request.
			if (!saving) {
				saving = true;
				saveDevice();
			}
			break;
		// Builds a bottom dialog offering four default icons, camera, album and cancel. Each
		// listener receives this activity and the dialog, so it can act on the activity and
		// dismiss the dialog.
		case R.id.setting_avatar_rl:
			View dialogView = getLayoutInflater().inflate(R.layout.dialog_item_portait, null);
			Button cameraButton = (Button) dialogView.findViewById(R.id.dlg_take_pic_bt);
			Button albumButton = (Button) dialogView.findViewById(R.id.dlg_browse_pic_bt);
			Button cancelButton = (Button) dialogView.findViewById(R.id.dlg_cancel_bt);
			ImageView defaultIcon1 = (ImageView) dialogView.findViewById(R.id.iv_default_icon_1);
			ImageView defaultIcon2 = (ImageView) dialogView.findViewById(R.id.iv_default_icon_2);
			ImageView defaultIcon3 = (ImageView) dialogView.findViewById(R.id.iv_default_icon_3);
			ImageView defaultIcon4 = (ImageView) dialogView.findViewById(R.id.iv_default_icon_4);
			final Dialog dialog = new Dialog(this, R.style.MyDialogStyleBottom);
			
			defaultIcon1.setOnClickListener(new DeviceDefaultIcon1Listener(this, dialog));
			defaultIcon2.setOnClickListener(new DeviceDefaultIcon2Listener(this, dialog));
			defaultIcon3.setOnClickListener(new DeviceDefaultIcon3Listener(this, dialog));
			defaultIcon4.setOnClickListener(new DeviceDefaultIcon4Listener(this, dialog));
			cameraButton.setOnClickListener(new DeviceCameraListener(this, dialog));
			albumButton.setOnClickListener(new DeviceAlbumListener(this, dialog));
			cancelButton.setOnClickListener(new DeviceDialogCancelListener(this, dialog));
			// The content takes the full display width and wraps its height.
			dialog.setContentView(dialogView, new ViewGroup.LayoutParams(
							getWindowManager().getDefaultDisplay().getWidth(),
							ViewGroup.LayoutParams.WRAP_CONTENT));
			Window window = dialog.getWindow();
			window.setWindowAnimations(R.style.share_dialog_animstyle);
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.x = 0;
			lp.y = getWindowManager().getDefaultDisplay().getHeight();
			dialog.onWindowAttributesChanged(lp);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			break;
		// Details can be edited for every type, including new binds, which is how a new device
		// gets the phone and name that the save check requires.
		case R.id.setting_device_info_item:
			Intent detailsIntent = new Intent(activityContext,
					DeviceDetailsActivity.class);
			Bundle detailsBundle = new Bundle();
			detailsBundle.putSerializable("model", deviceBean);
			detailsIntent.putExtras(detailsBundle);
			detailsIntent.putExtra("type", deviceType);
			startActivityForResult(detailsIntent, 0);
			break;
		// Family numbers open only for bound devices whose entry in app.deviceStatusMap has
		// getOl() equal to "on". A missing entry and any other value both show the offline toast.
		// For type 0 the click does nothing.
		case R.id.setting_device_phone_item:
			if (deviceType != 0) {
				if (app.deviceStatusMap.containsKey(deviceBean.eqId)) {
					if (app.deviceStatusMap.get(deviceBean.eqId).getOl()
							.equals("on")) {
						Intent intent = new Intent(activityContext,
								FamilyPhoneNumberSettingActivity.class);
						intent.putExtra("seq", deviceBean.eqId);
						intent.putExtra("isAdmin", deviceBean.eqAdmin);
						startActivity(intent);
					} else {
						ToastUtil.show(activityContext,
								getString(R.string.offline_tag));
					}
				} else {
					ToastUtil.show(activityContext,
							getString(R.string.offline_tag));
				}
			}

			break;
		// Besides the online check, the admin action needs eqAdmin equal to "1"; null or any other
		// value shows device_auth, filled with the item's title.
		case R.id.setting_device_admin_item:
			if (deviceType != 0) {
				if (deviceBean.eqAdmin == null
						|| !deviceBean.eqAdmin.equals("1")) {
					ToastUtil.show(activityContext, String.format(
							getString(R.string.device_auth),
							getString(R.string.setting_device_item_admin)));
				} else {
					if (app.deviceStatusMap.containsKey(deviceBean.eqId)) {
						if (app.deviceStatusMap.get(deviceBean.eqId)
								.getOl().equals("on")) {
							// Nothing is sent here; the request waits for the dialog's second
							// button, whose listener receives both this activity and the dialog.
							final OptionDialog alterDialog = new OptionDialog(
									activityContext);
							alterDialog
									.setMessageText(getString(R.string.setting_device_item_admin_warning));
							alterDialog
									.setSecondListener(new DeviceShutDownConfirmListener(
											this, alterDialog));
							alterDialog.show();

						} else {
							ToastUtil.show(activityContext,
									getString(R.string.offline_tag));
						}
					} else {
						ToastUtil.show(activityContext,
								getString(R.string.offline_tag));
					}
				}
			}
			break;
		// The current ring url goes out as defaultRingUrl, and the choice returns under code 100,
		// where it is stored and cached.
		case R.id.setting_device_ring_item:
			Intent ringIntent = new Intent(activityContext, RingActivity.class);
			ringIntent.putExtra("defaultRingUrl", ringModel.getRingUrl());
			startActivityForResult(ringIntent, 100);
			break;
		// Same gating as the admin item: bound device, eqAdmin "1" and online status. The result
		// returns under code 1.
		case R.id.setting_device_scene_item:
			if (deviceType != 0) {
				if (deviceBean.eqAdmin == null
						|| !deviceBean.eqAdmin.equals("1")) {
					ToastUtil.show(activityContext, String.format(
							getString(R.string.device_auth),
							getString(R.string.setting_device_item_scene)));
				} else {
					if (app.deviceStatusMap.containsKey(deviceBean.eqId)) {
						if (app.deviceStatusMap.get(deviceBean.eqId)
								.getOl().equals("on")) {
							Intent sceneIntent = new Intent(activityContext,
									DeviceSceneModeActivity.class);
							Bundle sceneBundle = new Bundle();
							sceneBundle.putSerializable("model", deviceBean);
							sceneIntent.putExtras(sceneBundle);
							sceneIntent.putExtra("type", deviceType);
							startActivityForResult(sceneIntent, 1);
						} else {
							ToastUtil.show(activityContext,
									getString(R.string.offline_tag));
						}
					} else {
						ToastUtil.show(activityContext,
								getString(R.string.offline_tag));
					}
				}
			}

			break;
		// Same gating as the scene item. The result returns under code 2 and updates gpsMode.
		case R.id.setting_device_gps_item:
			if (deviceType != 0) {
				if (deviceBean.eqAdmin == null
						|| !deviceBean.eqAdmin.equals("1")) {
					ToastUtil.show(activityContext, String.format(
							getString(R.string.device_auth),
							getString(R.string.setting_device_item_gps)));
				} else {
					if (app.deviceStatusMap.containsKey(deviceBean.eqId)) {
						if (app.deviceStatusMap.get(deviceBean.eqId)
								.getOl().equals("on")) {
							Intent gpsIntent = new Intent(activityContext,
									DeviceGpsModeModeActivity.class);
							Bundle gpsBundle = new Bundle();
							gpsBundle.putSerializable("model", deviceBean);
							gpsIntent.putExtras(gpsBundle);
							gpsIntent.putExtra("type", deviceType);
							startActivityForResult(gpsIntent, 2);
						} else {
							ToastUtil.show(activityContext,
									getString(R.string.offline_tag));
						}
					} else {
						ToastUtil.show(activityContext,
								getString(R.string.offline_tag));
					}
				}
			}
			break;
		// Deletion is confirmed through a dialog first; for new binds the button is hidden in
		// onCreate.
		case R.id.setting_delete_device_bt:
			final OptionDialog alterDialog = new OptionDialog(activityContext);
			alterDialog.setMessageText(getString(R.string.delete_device_confirm));
			alterDialog.setSecondListener(new DeviceDeleteConfirmListener(this, alterDialog));
			alterDialog.show();
			break;
		}
	}

	/**
	 * 裁剪图像函数
	 * 
	 * @param uri
	 *            图像的Uri地址
	 */
	private void cropImage(Uri uri) {
		String logPath = FileCacheUtil.getLogDir();
		String fileName = createPhotoFileName();
		tempFile = new File(logPath, fileName);
		Crop.of(uri, Uri.fromFile(tempFile)).asSquare().start(this);
	}

	/** * 拍照获取图片 */
	public final void openCamera() {

		if (getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA)) {
			try {
				String logPath = FileCacheUtil.getLogDir();
				String fileName = createPhotoFileName();
				tempFile = new File(logPath, fileName);
				cameraUri = Uri.fromFile(tempFile);
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
				startActivityForResult(intent, 3);
			} catch (Exception e) {
				e.printStackTrace();
				ToastUtil.show(activityContext,
						getString(R.string.camera_hint_1));
			}
		} else {
			ToastUtil.show(activityContext, getString(R.string.camera_hint_2));
		}
	}

	/**
	 * 创建照片文件名文件名
	 * 
	 * @return 文件名
	 */
	private static String createPhotoFileName() {
		// The name has one-second resolution, so two names made within the same second are equal.
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	/**
	 * 选择图像函数
	 */
	public final void pickImage() {
		// The chosen image returns through onActivityResult as Crop.REQUEST_PICK.
		Crop.pickImage(this);
	}

	/**
	 * 保存设备数据
	 */
	public final void saveDevice() {
		// This activity is the listener, so the reply lands in onSuccess or onFailure below,
		// parsed as DeviceReturnJson.
		deviceHttp.httpPostSaveDevice(activityContext, this, deviceBean,
				DeviceReturnJson.class);
	}

	/**
	 * 删除设备数据
	 */
	public final void deleteDevice() {

		// A separate DeviceDeleteCallback handles the reply, so delete results never reach the
		// save handling in onSuccess.
		deviceHttp.httpPostDeleteDevice(activityContext,
				new DeviceDeleteCallback(this), deviceBean.eqId,
				CommonJson.class);
	}

	/**
	 * 发送系统关机指令
	 */
	public final void shutDownDevice() {
		// The reply goes to ShutDownCallback, which marks the device offline in the status map on
		// success.
		deviceHttp.httpPostShutDown(activityContext,
				new ShutDownCallback(this), deviceBean.eqId,
				CommonJson.class);
	}

	/**
	 * 更新场景模式显示
	 */
	private void updateSceneText() {
		// Only "1" selects the gf text. null or any other value is rewritten to "0" in deviceBean,
		// so later saves always send "0" or "1".
		if (deviceBean.eqScene != null && deviceBean.eqScene.equals("1"))
			sceneItem.setValue(getString(R.string.scene_mode_in_gf));
		else {
			deviceBean.eqScene = "0";
			sceneItem.setValue(getString(R.string.scene_mode_in_doors));
		}
	}

	/**
	 * 更新GPS模式显示
	 */
	private void updateGpsText() {
		// Same normalization as the scene: only "1" selects mode 2, and anything else becomes "0".
		if (deviceBean.gpsMode != null && deviceBean.gpsMode.equals("1"))
			gpsItem.setValue(getString(R.string.gps_mode_mode_2));
		else {
			deviceBean.gpsMode = "0";
			gpsItem.setValue(getString(R.string.gps_mode_mode_1));
		}
	}

	/**
	 * 将设备信息更新到缓存器
	 */
	private void syncDeviceToCache() {
		// Sets the changed flag and copies the edited fields into the first list entry whose eqId
		// matches.
		if (app.deviceList != null
				&& app.deviceList.size() > 0) {
			app.deviceListChanged = true;

			int len = app.deviceList.size();

			for (int i = 0; i < len; i++) {
				// equals is called on each entry's eqId, so list entries are expected to carry a
				// non-null eqId.
				if (app.deviceList.get(i).eqId.equals(deviceBean.eqId)) {
					app.deviceList.get(i).eqPhone = deviceBean.eqPhone;
					app.deviceList.get(i).eqPic = deviceBean.eqPic;
					app.deviceList.get(i).eqTitle = deviceBean.eqTitle;
					app.deviceList.get(i).userPhone = deviceBean.userPhone;
					app.deviceList.get(i).sex = deviceBean.sex;
					app.deviceList.get(i).eqScene = deviceBean.eqScene;
					app.deviceList.get(i).eqAdmin = deviceBean.eqAdmin;
					app.deviceList.get(i).eqBluetoothMAC = deviceBean.eqBluetoothMAC;
					app.deviceList.get(i).gpsMode = deviceBean.gpsMode;
					app.deviceList.get(i).height = deviceBean.height;
					app.deviceList.get(i).weight = deviceBean.weight;
					break;
				}
			}
		}
	}

	/**
	 * 从缓存器删除设备信息
	 */
	public final void removeDeviceFromCache() {
		// The changed flag is set even when there is no list to edit.
		app.deviceListChanged = true;

		if (app.deviceList != null
				&& app.deviceList.size() > 0) {
			int len = app.deviceList.size();
			boolean deleted = false;

			for (int i = 0; i < len; i++) {
				if (app.deviceList.get(i).eqId.equals(deviceBean.eqId)) {
					// After removal, indexes above i shift down by one. For example, with [A, B,
					// C], deviceIndex 2 (C), and A deleted at i 0, deviceIndex becomes 1 and still
					// points at C.
					app.deviceList.remove(i);
					if (i < app.deviceIndex)
						app.deviceIndex--;

					// When the deleted entry is the current device, the selection is cleared to
					// null and -1 and marked for reselection below.
					if (app.currentDevice != null
							&& app.currentDevice.eqId
									.equals(deviceBean.eqId)) {
						app.currentDevice = null;
						app.deviceIndex = -1;
						deleted = true;
					}

					break;
				}
			}

			// The first remaining entry becomes current at index 0. If the list is now empty,
			// currentDevice stays null and deviceIndex stays -1.
			if (deleted && app.deviceList != null
					&& app.deviceList.size() > 0) {
				app.currentDevice = app.deviceList.get(0);
				app.deviceIndex = 0;
			}
		}
	}

	/**
	 * 请求上传用Token
	 */
	public final void requestFileToken() {
		// On success, FileTokenCallback posts the token to the handler as message 6.
		fileTokenHttp.httpPostGetFiletoken(activityContext,
				new FileTokenCallback(this), FileTokenJson.class);
	}

	/**
	 * 保存设备请求成功返回
	 */
	@Override
	public void onSuccess(Object result) {
		// saving is cleared before anything else, so any reply, including one of another type or
		// an error code, allows a new save.
		saving = false;

		if (result instanceof DeviceReturnJson) {
			DeviceReturnJson tempModel = (DeviceReturnJson) result;

			// Error "0" means success, and the reply's eqBluetoothMAC and eqAdmin overwrite the
			// local values in both branches.
			if (tempModel.getError().equals("0")) {
				if (deviceType == 0) {
					ToastUtil.show(activityContext,
							getString(R.string.save_sucess));
					deviceBean.eqBluetoothMAC = tempModel.eqBluetoothMAC;
					deviceBean.eqAdmin = tempModel.eqAdmin;
					app.deviceListChanged = true;

					// With no list yet, the new device also becomes current at index 0. Otherwise
					// it is appended and the current selection stays unchanged.
					if (app.deviceList == null) {
						app.deviceList = new ArrayList<DeviceListJson.DeviceBean>();
						app.currentDevice = deviceBean;
						app.deviceIndex = 0;
					}

					app.deviceList.add(deviceBean);
					// A new bind closes the screen after saving; an existing device stays open and
					// only its cached copy is updated.
					finish();
				} else {
					ToastUtil.show(activityContext,
							getString(R.string.save_sucess_2));
					deviceBean.eqBluetoothMAC = tempModel.eqBluetoothMAC;
					deviceBean.eqAdmin = tempModel.eqAdmin;
					syncDeviceToCache();
				}
			} else {
				// A non-zero error shows the server's message and leaves the bean and the cache
				// untouched.
				ToastUtil.show(activityContext, tempModel.getMessage());
			}
		}
	}

	/**
	 * 各种服务器异常返回
	 */
	@Override
	public void onFailure(Object result) {
		// Clears saving so the user can retry, and chooses the failure text by whether this was a
		// new bind.
		saving = false;
		if (deviceType == 0)
			ToastUtil
					.show(activityContext, getString(R.string.save_failure_1));
		else
			ToastUtil
					.show(activityContext, getString(R.string.save_failure_2));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		fileTokenHttp.cancelHttp(activityContext, true);
	}

	/**
	 * Static nested callback holding an explicit reference to the activity. On error "0" it
	 * removes the device from app.deviceList and closes the screen; otherwise it shows the server
	 * message, and results that are not CommonJson are ignored.
	 */
	static class DeviceDeleteCallback implements BaseHttpResponseListenerInterface {
		final DeviceSettingActivity activity;

		DeviceDeleteCallback(final DeviceSettingActivity deviceSettingActivity) {
			activity = deviceSettingActivity;
		}

		@Override
		public void onFailure(final Object o) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.device_delete_failed));
		}

		@Override
		public void onSuccess(final Object o) {
			if (o instanceof CommonJson) {
				final CommonJson commonJson = (CommonJson)o;
				if (commonJson.getError().equals("0")) {
					ToastUtil.show(activity.activityContext, activity.getString(R.string.device_delete_success));
					activity.removeDeviceFromCache();
					activity.finish();
					return;
				}
				ToastUtil.show(activity.activityContext, commonJson.getMessage());
			}
		}
	}

	/**
	 * On success, the device's status entry, if one exists, gets "off" from setOl and "0" from
	 * setEqp. The next online checks in onClick then show the offline toast until the status
	 * changes.
	 */
	static class ShutDownCallback implements BaseHttpResponseListenerInterface {
		final DeviceSettingActivity activity;

		ShutDownCallback(final DeviceSettingActivity deviceSettingActivity) {
			activity = deviceSettingActivity;
		}

		@Override
		public void onFailure(final Object o) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.device_shutdown_failed));
		}

		@Override
		public void onSuccess(final Object o) {
			if (o instanceof CommonJson) {
				final CommonJson commonJson = (CommonJson)o;
				if (commonJson.getError().equals("0")) {
					ToastUtil.show(activity.activityContext, activity.getString(R.string.device_shutdown_success));
					activity.app.deviceListChanged = true;
					if (activity.app.deviceStatusMap.containsKey(activity.deviceBean.eqId)) {
						final DeviceStatusJson deviceStatusJson = activity.app.deviceStatusMap.get(activity.deviceBean.eqId);
						deviceStatusJson.setOl("off");
						deviceStatusJson.setEqp("0");
						// The entry is put back under the same key after being changed in place.
						activity.app.deviceStatusMap.put(activity.deviceBean.eqId, deviceStatusJson);
					}
					return;
				}
				ToastUtil.show(activity.activityContext, commonJson.getMessage());
			}
		}
	}

	/**
	 * A token with error "0" is handed to the activity's handler as message 6, with the token as
	 * the message object. Any other error code shows the server message.
	 */
	static class FileTokenCallback implements BaseHttpResponseListenerInterface {
		final DeviceSettingActivity activity;

		FileTokenCallback(final DeviceSettingActivity deviceSettingActivity) {
			activity = deviceSettingActivity;
		}

		@Override
		public void onFailure(final Object o) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.alert_upload_head_failed));
		}

		@Override
		public void onSuccess(final Object o) {
			if (o instanceof FileTokenJson) {
				final FileTokenJson fileTokenJson = (FileTokenJson)o;
				if (fileTokenJson.getError().equals("0")) {
					activity.handler.obtainMessage(6, fileTokenJson.getToken()).sendToTarget();
					return;
				}
				ToastUtil.show(activity.activityContext, fileTokenJson.getMessage());
			}
		}
	}
}
