package com.drarivia.watch.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 用户协议: the agreement text (in the layout) under a title bar with back.
 */
public class UserAgreementActivity extends Activity {

	/**
	 * This extends plain Activity, not BaseActivity like the other screens here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_agreement);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.title_user_agreement));
		titleBar.setRightVisibility(View.GONE);
	}
}
