package com.drarivia.watch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.view.TitleBarRelativeLayout;

public class RegisterSuccessActivity extends Activity implements
		OnClickListener {

	private TitleBarRelativeLayout titleBar;
	private TextView userIdView;
	private TextView loginButton;

	private String userId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_success_layout);

		// 初始化从上一页传来的参数
		Intent params = getIntent();
		if (params != null) {
			userId = params.getStringExtra("userid");
		}
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		userIdView = (TextView) findViewById(R.id.ruser_id);
		loginButton = (TextView) findViewById(R.id.ruser_login_button);

		userIdView.setText(getString(R.string.user_id) + userId);
		titleBar.setTitle(getString(R.string.register_title_text));
		titleBar.setRightVisibility(View.GONE);
		titleBar.hideLeftButton();
		loginButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ruser_login_button:
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.startActivity(intent);
			this.finish();
			break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, LoginActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.startActivity(intent);
		this.finish();
	}
}
