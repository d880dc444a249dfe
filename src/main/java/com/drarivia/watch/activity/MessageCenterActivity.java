/*
 * Lists the stored message log entries for the currently selected device, with a title-bar button
 * that switches devices. Both onCreate and onSelected, which DeviceSelectPopup calls back through
 * DeviceSelectListener, run refreshTitle and then loadMessages, so the title and the list follow
 * app.currentDevice.
 */
package com.drarivia.watch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.base.BaseActivity;
import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.database.op.MessageLogOperater;
import com.drarivia.watch.view.DeviceSelectListener;
import com.drarivia.watch.view.DeviceSelectPopup;
import com.drarivia.watch.view.TitleBarRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements View.OnClickListener,DeviceSelectListener {
	
	private TitleBarRelativeLayout titleBar;
	private ListView messageList;
	private TextView emptyText;
	
	private MessageAdapter messageAdapter;
	DeviceSelectPopup menuDialog;
    List<MessageLog> messages = new ArrayList<MessageLog>();
    
    /**
     * When no device is selected, the right-hand title text is left unchanged.
     */
    private void refreshTitle(){
    	if(app.currentDevice!=null){
    		titleBar.setRightText(app.currentDevice.eqTitle);
    	}
    }
    
    /**
     * Reads this device's message log by eqId; with no device selected, the previous list is kept
     * and only visibility is recomputed from its size.
     */
    private void loadMessages(){
    	if(app.currentDevice!=null){
    		messages =  MessageLogOperater.listMessageLogByEqId(activityContext, app.currentDevice.eqId);
    		messageAdapter.notifyDataSetChanged();
    	}
    	// An empty result hides the list and shows the empty-state text instead.
    	if(messages.size() > 0){
    		messageList.setVisibility(View.VISIBLE);
    		emptyText.setVisibility(View.GONE);
    	}else{
    		messageList.setVisibility(View.GONE);
    		emptyText.setVisibility(View.VISIBLE);
    	}
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_center);
		
		titleBar = (TitleBarRelativeLayout)findViewById(R.id.message_titlebar);
		messageList = (ListView)findViewById(R.id.list_messages);
		emptyText = (TextView)findViewById(R.id.text_empty);
		
		titleBar.setTitle(getString(R.string.title_messagecenter));
		titleBar.setRightVisibility(View.VISIBLE);
		titleBar.setRightClickListener(this);
		
		messageAdapter = new MessageAdapter(this);
		messageList.setAdapter(messageAdapter);
		
		refreshTitle();
		loadMessages();
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_titlebar_relative_right_text:
			// The device popup is created on first tap and reused on later taps.
			if(menuDialog == null){
				menuDialog = new DeviceSelectPopup(this,this.app);
			}
			menuDialog.showAt(activityContext, titleBar.getRightButton());
			break;
		}
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
    }

	@Override
	public final void onSelected() {
		refreshTitle();
		loadMessages();
	}


}
