package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.view.TitleBarRelativeLayout;

public class RingActivity extends BaseActivity {

	private String defaultRingUrl;

	RingAdapter adapter;
	private TitleBarRelativeLayout titleBar;
	private ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ring);
		defaultRingUrl = getIntent().getStringExtra("defaultRingUrl");
		titleBar = (TitleBarRelativeLayout) findViewById(R.id.title_bar);
		titleBar.setTitle(getString(R.string.ring_title));
		titleBar.setRightVisibility(View.GONE);
		titleBar.setLeftClickListener(new RingConfirmClickListener(this));
		listView = (ListView) findViewById(R.id.ring_list);
		adapter = new RingAdapter(this, activityContext, defaultRingUrl);
		listView.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() { 
		Intent resultIntent = new Intent();
		Bundle bundleModel = new Bundle();
		bundleModel.putSerializable("ringModel", adapter.getSelectedRing());
		resultIntent.putExtras(bundleModel);
		setResult(RESULT_OK, resultIntent);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		adapter.stopRing();
		super.onDestroy();
	}

}
