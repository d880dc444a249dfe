/*
 * A two-button choice dialog. Texts and listeners are stored before the dialog is shown and
 * applied once in onCreate, which inflates the dialog_two_button layout. Each button runs its own
 * listener if one is set. Otherwise it runs this dialog's onClick, which dismisses.
 * setSecondListener and setMessageText are the setters here.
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
 * 选择对话框
 */
public final class OptionDialog extends Dialog implements View.OnClickListener {
	
	/**
	 * 上下文
	 */
	private Context context = null;
	
	/**
	 * 标题 & 内容 & 确认消息
	 */
	private TextView titleView, messageView, firstButton, secondButton;
	
	/** 标题文本 & 消息内容 & 确认内容 */
	private String titleValue, messageValue, firstText, secondText;

	/**
	 * 确认侦听事件
	 */
	private View.OnClickListener firstListener, secondListener = null;
	
	/**
	 * 构造函数
	 * 
	 * @param paramContext 界面环境
	 */
	public OptionDialog(Context paramContext) {
		super(paramContext, R.style.confirmDialog);
		this.context = paramContext;
	}
	
	/**
	 * 设置侦听事件
	 * 
	 * @param paramOnClickListener 事件
	 */
	public final void setSecondListener(View.OnClickListener paramOnClickListener) {
		// Must be set before the first show, since onCreate assigns the button listeners once.
		this.secondListener = paramOnClickListener;
	}
	
	/**
	 * 设置消息文本
	 * 
	 * @param paramString 文本内容
	 */
	public final void setMessageText(String paramString) {
		// Only stored; a call after the first show does not change the visible text.
		this.messageValue = paramString;
	}
	
	@Override
	public final void onClick(View paramView) {
		
		// Every click routed here closes the dialog, for either button.
		this.dismiss();
		switch (paramView.getId()) {
		case R.id.id_FirstButton:
			
			this.dismiss();
			break;
		}
	}
	
	@Override
	protected final void onCreate(Bundle paramBundle) {
		
		super.onCreate(paramBundle);
		LinearLayout layout = (LinearLayout) View.inflate(this.context, R.layout.dialog_two_button, null);
		this.titleView = (TextView) layout.findViewById(R.id.id_TitleView);
		this.messageView = (TextView) layout.findViewById(R.id.id_MessageView);
		// 确认信息
		this.firstButton = (TextView) layout.findViewById(R.id.id_FirstButton);
		// The second button is the view with id id_PositiveButton.
		this.secondButton = (TextView) layout.findViewById(R.id.id_PositiveButton);
		
		if (titleValue != null) {
			
			this.titleView.setText(this.titleValue);
		}
		
		if (this.messageValue != null) {
			
			this.messageView.setText(this.messageValue);
		}
		
		if (this.firstText != null) {
			
			this.firstButton.setText(this.firstText);
		}
		
		if (this.secondText != null) {
			
			this.secondButton.setText(this.secondText);
		}
		
		this.firstButton.setOnClickListener((this.firstListener == null) ? this : this.firstListener);
		// Without a second listener, this button also just dismisses through onClick.
		this.secondButton.setOnClickListener((this.secondListener == null) ? this : this.secondListener);
		this.setContentView(layout);
	}
}
