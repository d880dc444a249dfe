/*
 * Builds a centered yes/no confirmation dialog from a layout resource and lets callers change its
 * texts and button listeners through chained setters. build() must run first, because it sets the
 * content and looks up the title, message and two buttons, and every setter writes straight into
 * those views. The negative button dismisses the dialog through onClick until a caller gives it
 * another listener. The positive button gets a listener only from setPositiveButton or
 * setOnConfirmListener. display() shows the dialog.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.drarivia.watch.R;

/**
 * 确认对话框
 */
public final class ConfirmDialog extends CustomDialog implements View.OnClickListener {

	/** 上下文 */
	private Context context = null;
	
	/** 标题 */
	private TextView titleView = null;
	
	/** 内容 */
	private TextView messageView = null;
	
	/** 按钮：是 | 否 */
	private Button positiveButton, negativeButton;
	
	/**
	 * 构造函数
	 * 
	 * @param paramContext 界面环境
	 */
	public ConfirmDialog(Context paramContext) {
		// The theme comes from the confirmDialog style resource. The context is kept because
		// build() reads string resources through it.
		super(paramContext, R.style.confirmDialog);
		this.context = paramContext;
	}
	
	/**
	 * 构建内容控件
	 * 
	 * @return ConfirmDialog
	 */
	public final ConfirmDialog build() {
		// The content view has to be set before the findViewById calls below, since they look up
		// views inside this layout.
		this.setContentView(R.layout.layout_confirm);
		// Window attributes are edited in place: the dialog sits in the middle of the screen and
		// sizes itself to its content.
		this.getWindow().getAttributes().gravity = Gravity.CENTER;
		this.getWindow().getAttributes().width = LayoutParams.WRAP_CONTENT;
		this.getWindow().getAttributes().height = LayoutParams.WRAP_CONTENT;
		// Touches outside the window do not cancel the dialog.
		this.setCanceledOnTouchOutside(false);
		titleView = (TextView) this.findViewById(R.id.confirm_title);
		// Title and message start from resource texts; setTitleText and setMessageText can
		// overwrite them later.
		titleView.setText(context.getResources().getString(R.string.confirmDialog_title));
		messageView = (TextView) this.findViewById(R.id.confirm_message);
		messageView.setText(this.context.getResources().getString(R.string.confirmDialog_message));
		positiveButton = (Button) this.findViewById(R.id.confirm_positive);
		// These button labels are defaults that setPositiveButton and setNegativeButton replace.
		positiveButton.setText(this.context.getString(R.string.menu_yes));
		negativeButton = (Button) this.findViewById(R.id.confirm_negative);
		negativeButton.setText(this.context.getString(R.string.menu_no));
		// Until setNegativeButton gives it another listener, the negative button closes the dialog.
		negativeButton.setOnClickListener(this);
		return this;
	}

	@Override
	public final void onClick(View view) {
		// Within this class, only the negative button's default listener leads here.
		dismiss();
	}
	
	/**
	 * 设置对话框标题
	 * 
	 * @param paramString 文本内容
	 * @return ConfirmDialog
	 */
	public final ConfirmDialog setTitleText(String paramString) {
		// Needs build() to have run, since titleView is null until then.
		this.titleView.setText(paramString);
		return this;
	}
	
	/**
	 * 设置取消按钮
	 * 
	 * @param paramString 按钮文本
	 * @param paramOnClickListener 监听事件
	 * @return ConfirmDialog
	 */
	public final ConfirmDialog setNegativeButton(String paramString, View.OnClickListener paramOnClickListener) {
		// Replacing the listener drops the default dismiss, so this button closes the dialog only
		// if the given listener does so. The tag 1 marks it as the negative button.
		this.negativeButton.setText(paramString);
		this.negativeButton.setOnClickListener(paramOnClickListener);
		this.negativeButton.setTag(Integer.valueOf(1));
		return this;
	}
	
	/**
	 * 设置对话框内容
	 * 
	 * @param paramString 文本内容
	 * @return ConfirmDialog
	 */
	public final ConfirmDialog setMessageText(String paramString) {
		this.messageView.setText(paramString);
		return this;
	}
	
	/**
	 * 设置确定按钮
	 * 
	 * @param paramString 按钮文本
	 * @param paramOnClickListener 监听事件
	 * @return ConfirmDialog
	 */
	public final ConfirmDialog setPositiveButton(String paramString, View.OnClickListener paramOnClickListener) {
		// The tag 0 marks the positive button, the same tag that setOnConfirmListener sets.
		this.positiveButton.setText(paramString);
		this.positiveButton.setOnClickListener(paramOnClickListener);
		this.positiveButton.setTag(Integer.valueOf(0));
		return this;
	}
	
	/**
	 * Sets the positive button's listener and keeps its text.
	 */
	public final ConfirmDialog setOnConfirmListener(View.OnClickListener paramOnClickListener) {
		this.positiveButton.setOnClickListener(paramOnClickListener);
		this.positiveButton.setTag(Integer.valueOf(0));
		return this;
	}
	
	/**
	 * 显示界面
	 */
	public final void display() {
		// Shows the dialog as built; build() should have been called first so the content exists.
		this.show();
	}
	
	/**
	 * Adds nothing to the base behavior.
	 */
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}
	
	/**
	 * Content is set in build(), not here, so onCreate only defers to the base class.
	 */
	@Override
	protected final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}
	
	/**
	 * Focus changes are ignored, and the base implementation is not called.
	 */
	@Override
	public final void onWindowFocusChanged(boolean paramBoolean) {
		
	}
}
