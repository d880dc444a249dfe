package com.drarivia.watch.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.drarivia.watch.R;
import com.drarivia.watch.prefs.AccountPrefs;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.http.BaseHttpResponseListenerInterface;
import com.drarivia.watch.http.json.CommonJson;
import com.drarivia.watch.http.json.FeedBackHttp;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.TitleBarRelativeLayout;

public class SettingsFreedBackActivity extends BaseActivity implements
		TextWatcher, BaseHttpResponseListenerInterface {

	private TitleBarRelativeLayout titleBar;
	EditText contentEdit;
	Toast toast;
	private TextView wordCountText;

	private FeedBackHttp feedBackHttp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings_freedback);
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		contentEdit = (EditText) findViewById(R.id.settings_feedback_content);
		wordCountText = (TextView) findViewById(R.id.settings_word_count_text);
		contentEdit.addTextChangedListener(SettingsFreedBackActivity.this);
		titleBar.setTitle(getString(R.string.settings_freed_back_title_text));
		titleBar.setRightText(getString(R.string.button_submit_text));
		titleBar.setRightClickListener(new FeedbackSubmitClickListener(this));
		feedBackHttp = new FeedBackHttp();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public final void sendFeedback(String content) {
		feedBackHttp.httpPostSendFeedBack(activityContext, this,
				AccountPrefs.getPref(activityContext, "userId"), content,
				CommonJson.class);
	}

	@Override
	public void onSuccess(Object obj) {
		if (obj instanceof CommonJson) {
			CommonJson json = (CommonJson) obj;
			if (json.getError().equals("0")) {
				ToastUtil.show(activityContext, getString(R.string.freed_back_success));
				contentEdit.setText("");
			} else {
				ToastUtil.show(activityContext,
						getString(R.string.freed_back_fail));
			}
		}
	}

	@Override
	public void onFailure(Object obj) {
		ToastUtil.show(activityContext, getString(R.string.freed_back_fail));
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		int left = 250 - s.length();
		if (left >= 0) {
			wordCountText.setText(left + "");
		} else {
			String tmp = s.toString().substring(0, 250);
			wordCountText.setText("0");
			contentEdit.setText(tmp);
			contentEdit.setSelection(tmp.length());
		}
	}

}
