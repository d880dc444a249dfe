/*
 * Step page titled with the current device's title. The title bar's right control is hidden, and
 * its handler is a StepActivityHandler bound to this activity.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 计步: the selected watch's step ring and day curve (view.StepDraw, view.StepCurveDraw in the layout).
 */
public class StepActivity extends BaseActivity {

	/**
	 * Created with the activity and bound to it from the start.
	 */
	Handler handler = new StepActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_step);
		TitleBarRelativeLayout titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(app.currentDevice.eqTitle);
		titleBar.setRightVisibility(View.GONE);
	}
}
