package com.drarivia.watch.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.util.BitmapUtil;
import com.drarivia.watch.view.ConfirmDialog;
import com.drarivia.watch.view.SettingsItemView;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class SettingsActivity extends BaseActivity implements OnClickListener {

	private TitleBarRelativeLayout titleBar;
	private SettingsItemView accountItem;
	private SettingsItemView deviceItem;
	private SettingsItemView securityItem;
	private SettingsItemView aboutItem;
	private ImageView avatarView;
	private TextView nickNameText;
	private RelativeLayout personInfoItem;
	private RelativeLayout logoutItem;

	private ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		accountItem = (SettingsItemView) findViewById(R.id.settings_mov_now_account);
		deviceItem = (SettingsItemView) findViewById(R.id.settings_devices);
		securityItem = (SettingsItemView) findViewById(R.id.settings_security);
		aboutItem = (SettingsItemView) findViewById(R.id.settings_about_mov_now);
		personInfoItem = (RelativeLayout) findViewById(R.id.person_info_item);
		logoutItem = (RelativeLayout) findViewById(R.id.logout_item);

		avatarView = (ImageView) findViewById(R.id.person_avatar);
		nickNameText = (TextView) findViewById(R.id.nick_name_text);

		accountItem.setOnClickListener(this);
		deviceItem.setOnClickListener(this);
		securityItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		personInfoItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);

		accountItem.setTitle(getString(R.string.settings_account_title_text));
		deviceItem.setTitle(getString(R.string.settings_device_title_text));
		securityItem.setTitle(getString(R.string.settings_security_title_text));
		aboutItem.setTitle(getString(R.string.settings_about_title_text));

		titleBar.setRightVisibility(View.GONE);
		titleBar.setTitle(getString(R.string.settings_title_text));
	}

	@Override
	protected void onResume() {
		super.onResume();
		String avatarUrl = AccountPrefs.getAvatarUrl(activityContext);
		if (null != avatarUrl && avatarUrl.length() > 0) {
			if (avatarUrl.indexOf("icon_default") >= 0) {
				if (avatarUrl.equals("icon_default_4")) {
					avatarView.setImageResource(R.drawable.img_avatar_4);
				} else if (avatarUrl.equals("icon_default_3")) {
					avatarView.setImageResource(R.drawable.img_avatar_3);
				} else if (avatarUrl.equals("icon_default_2")) {
					avatarView.setImageResource(R.drawable.img_avatar_2);
				} else {
					avatarView.setImageResource(R.drawable.img_avatar_1);
				}
			} else {
				File file = imageLoader.getDiscCache().get(avatarUrl);
				if (!file.exists()) {
					imageLoader.displayImage(avatarUrl, avatarView,
							app.imageOptions);
				} else {
					Bitmap backgroundBitmap = BitmapUtil.decodeFile(file);
					avatarView.setImageBitmap(backgroundBitmap);
				}
			}
		} else {
			avatarView.setImageResource(R.drawable.img_avatar_1);
		}
		nickNameText.setText(AccountPrefs.getPref(activityContext, "nickName"));
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.person_info_item:
			intent = new Intent();
			intent.setClass(SettingsActivity.this,
					SettingsPersonInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.settings_mov_now_account:
			intent = new Intent();
			intent.setClass(SettingsActivity.this,
					SettingsMovNowAccount.class);
			startActivity(intent);
			break;
		case R.id.settings_devices:
			intent = new Intent();
			intent.setClass(activityContext, MyDevicesActivity.class);
			startActivity(intent);
			break;
		case R.id.settings_security:
			intent = new Intent();
			intent.setClass(SettingsActivity.this,
					SettingsSecurityActivity.class);
			startActivity(intent);
			break;
		case R.id.settings_about_mov_now:
			intent = new Intent();
			intent.setClass(SettingsActivity.this,
					SettingsAboutMovNowActivity.class);
			startActivity(intent);
			break;
		case R.id.logout_item:
			ConfirmDialog dialog = new ConfirmDialog(
					SettingsActivity.this);
			dialog.build()
					.setTitleText(getString(R.string.logout_confirm_title_text))
					.setMessageText(getString(R.string.logout_confirm_text))
					.setPositiveButton(
							getString(R.string.logout_button_text),
							new LogoutConfirmListener(
									SettingsActivity.this, dialog))
					.setNegativeButton(getString(R.string.button_cancel_text),
							new LogoutCancelListener(
									SettingsActivity.this, dialog)).display();
			break;
		}
	}
}
