package com.drarivia.watch.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.util.AppConfig;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.account.share.LoginAccountInfo;
import com.zenbeza.business.http.pojo.ModifyPasswordGson;
import com.zenbeza.business.http.session.SettingsChangePswSession;
import com.zenbeza.network.strategy.http.SessionSender;
import com.zenbeza.tracer.Tracer;
import com.zenbeza.util.CommonUtil;
import com.zenbeza.util.Md5Util;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SettingsModifyPasswordActivity extends BaseActivity implements
		OnClickListener {

	private TitleBarRelativeLayout titleBar;
	private TextView accountText;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;

	private Toast toast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_modify_password);
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		submitButton = (Button) findViewById(R.id.modify_submit_button);
		accountText = (TextView) findViewById(R.id.modify_account_text);

		accountText.setText(LoginAccountInfo.getUserIdString());
		oldPasswordEdit = (EditText) findViewById(R.id.modify_old_password_edit);
		newPasswordEdit = (EditText) findViewById(R.id.modify_new_password_edit);
		confirmPasswordEdit = (EditText) findViewById(R.id.modify_confirm_password_edit);
		submitButton.setOnClickListener(this);
		titleBar.setRightVisibility(View.GONE);

		titleBar.setTitle(getString(R.string.modify_password_title_text));
		EventBus.getDefault().register(this, ModifyPasswordGson.class);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this, ModifyPasswordGson.class);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!LoginAccountInfo.isLoggedIn()) {
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_submit_button:
			if (oldPasswordEdit.getText().toString().trim().equals("")) {
				toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
						toast, getString(R.string.password_null));
				break;
			} else if (newPasswordEdit.getText().toString().trim().equals("")) {
				toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
						toast, getString(R.string.new_password_null_text));
				break;
			} else {
				String password = newPasswordEdit.getText().toString().trim();
				String patternString = "^[0-9a-zA-Z]{6,16}"; // 数字或字母6-16位
				Pattern p = Pattern.compile(patternString);
				Matcher m = p.matcher(password);
				boolean b = m.matches();
				if (!b) {
					toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
							toast, getString(R.string.register_tip_password));
					break;
				}
			}
			if (confirmPasswordEdit.getText().toString().trim().equals("")) {
				toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
						toast, getString(R.string.new_password_null_text));
				break;
			} else if (!newPasswordEdit.getText().toString().trim()
					.equals(confirmPasswordEdit.getText().toString().trim())) {
				toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
						toast, getString(R.string.password_not_equal_text));
				newPasswordEdit.setText("");
				confirmPasswordEdit.setText("");
				break;
			}

			String oldPassword = oldPasswordEdit.getText().toString().trim();
			String newPassword = confirmPasswordEdit.getText().toString()
					.trim();
			if (LoginAccountInfo.isLoggedIn()) {
				SettingsChangePswSession session = new SettingsChangePswSession(
						LoginAccountInfo.getUserIdString(),
						Md5Util.md5Hex(oldPassword),
						Md5Util.md5Hex(newPassword),
						SettingsModifyPasswordActivity.this);
				SessionSender.send(SettingsModifyPasswordActivity.this, session);
			}
			break;
		}
	}

	public void onEvent(ModifyPasswordGson model) {
		String error = model.error;
		String log = CommonUtil.currentTimestamp()
				+ "SettingsModifyPasswordActivity-----error------------"
				+ error;
		Tracer.log(AppConfig.debug, "log", log);
		if (CommonUtil.isSameText("-1000", error)) {
			Toast.makeText(SettingsModifyPasswordActivity.this,getString(R.string.error_text), Toast.LENGTH_SHORT).show();
		} else if (error.equals("0")) {
			toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
					toast, getString(R.string.password_modify_success_text));
			finish();
		} else {
			toast = CommonUtil.showToast(SettingsModifyPasswordActivity.this,
					toast, model.getSubErrors().get(0).getMessage());
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(oldPasswordEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(newPasswordEdit.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(confirmPasswordEdit.getWindowToken(), 0);
		return false;
	}

}
