/*
 * Shows the text content of one MessageLog passed as the serializable extra "model". The activity
 * closes at once when the extra is missing.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.view.TitleBarRelativeLayout;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener {
	
	private TitleBarRelativeLayout titleBar;
	private TextView contentText;
	
    private MessageLog messageLog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		
        messageLog = (MessageLog)getIntent().getSerializableExtra("model");
        if(messageLog == null){
        	// Returning right after finish keeps the view lookups below from running without a
        	// message.
        	finish();
        	return;
        }
		titleBar = (TitleBarRelativeLayout)findViewById(R.id.message_titlebar);
		contentText = (TextView)findViewById(R.id.text_content);
		
		titleBar.setTitle(getString(R.string.title_messagedetail));
		// The right title button is hidden, so the click case below has no visible trigger and
		// does nothing.
		titleBar.setRightVisibility(View.GONE);
		
		contentText.setText(messageLog.getContent());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_titlebar_relative_right_text:
			break;
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }


}
