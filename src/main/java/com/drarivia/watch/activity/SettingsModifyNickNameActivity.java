package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.UserInfoHttp;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;
import com.zenbeza.business.http.pojo.LoginUserGson;

public class SettingsModifyNickNameActivity extends BaseActivity implements
		BaseHttpResponseListenerInterface {

	private TitleBarRelativeLayout titleBar;
	EditText nickNameEdit;
	Toast toast;
	LoginUserGson loginUser;

	private UserInfoHttp userInfoHttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_nickname);
		loginUser = (LoginUserGson) getIntent().getSerializableExtra("model");
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		nickNameEdit = (EditText) findViewById(R.id.settings_modify_nick_name_edit);
		nickNameEdit.setText(loginUser.getNickName());

		CharSequence text = nickNameEdit.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;
			Selection.setSelection(spanText, text.length());
		}

		titleBar.setTitle(getString(R.string.settings_modify_nick_name_title));
		titleBar.setRightText(getString(R.string.button_save_text));
		titleBar.setRightClickListener(new NickNameSaveClickListener(this));
		userInfoHttp = new UserInfoHttp();
	}

	public final void saveNickName() {
		userInfoHttp.httpPostUpdateInfo(activityContext,
				this, loginUser, CommonJson.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		userInfoHttp.cancelHttp(activityContext, true);
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			CommonJson json = (CommonJson) obj;
			if (json.getError().equals("0")) {
				AccountPrefs.put(activityContext, "nickName", loginUser.getNickName());
				ToastUtil.show(activityContext,
						getString(R.string.modify_nick_name_success));
				Intent resultIntent = new Intent();
				Bundle bundleModel = new Bundle();
				bundleModel.putSerializable("model", loginUser);
				resultIntent.putExtras(bundleModel);
				this.setResult(RESULT_OK, resultIntent);
				finish();
			} else {
				ToastUtil.show(activityContext,
						json.getMessage());
			}
		}
	}

	@Override
	public void onFailure(Object obj) {
		ToastUtil
				.show(activityContext, getString(R.string.modify_nick_name_fail));
	}
}
