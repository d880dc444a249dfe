/*
 * A one-button message dialog. setMessageText stores text before the dialog is shown. onCreate
 * inflates the dialog_one_button layout, applies each stored text that is not null, and wires the
 * button to confirmListener, or to this dialog's onClick, which dismisses it. Stored values are
 * applied only once, when the dialog is created.
 */
package com.drarivia.watch.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.R;

/**
 * 消息对话框
 */
public final class MessageDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * 上下文
	 */
	private Context context = null;
	
	/**
	 * 标题 & 内容 & 确认消息
	 */
	private TextView titleView, messageView, confirmView;
	
	/** 标题文本 & 消息内容 & 确认内容 */
	private String titleValue, messageValue, confirmValue;

	/**
	 * 确认侦听事件
	 */
	private View.OnClickListener confirmListener = null;
	
	/**
	 * 构造函数
	 * 
	 * @param paramContext 界面环境
	 */
	public MessageDialog(Context paramContext) {
		super(paramContext, R.style.confirmDialog);
		this.context = paramContext;
	}
	
	/**
	 * 设置消息文本
	 * 
	 * @param paramString 文本内容
	 */
	public final void setMessageText(String paramString) {
		// Only stored: onCreate copies it into the view once, so a call after the first show does
		// not change the visible message.
		this.messageValue = paramString;
	}
	
	@Override
	public final void onClick(View paramView) {
		
		// Any click routed here closes the dialog, whatever the view id.
		this.dismiss();
		switch (paramView.getId()) {
		case R.id.id_Confirm:
			this.dismiss();
			break;
		}
	}
	
	@Override
	protected final void onCreate(Bundle paramBundle) {
		
		super.onCreate(paramBundle);
		// The layout's root must be a LinearLayout for this cast to succeed.
		LinearLayout layout = (LinearLayout) View.inflate(this.context, R.layout.dialog_one_button, null);
		this.titleView = (TextView) layout.findViewById(R.id.id_TitleView);
		this.messageView = (TextView) layout.findViewById(R.id.id_MessageView);
		// 确认信息
		this.confirmView = (TextView) layout.findViewById(R.id.id_PositiveButton);
		
		if (titleValue != null) {
			
			this.titleView.setText(this.titleValue);
		}
		
		if (this.messageValue != null) {
			
			this.messageView.setText(this.messageValue);
		}
		
		if (confirmValue != null) {
			
			this.confirmView.setText(this.confirmValue);
		}
		
		// With no custom listener, the button's tap reaches onClick and dismisses the dialog.
		this.confirmView.setOnClickListener((confirmListener == null) ? this : confirmListener);
		this.setContentView(layout);
	}
	
}
