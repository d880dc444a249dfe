/*
 * A modal wait dialog that shows the custom_wait_progress_dialog layout in the confirmDialog
 * style. It is built in onCreate and cannot be dismissed by touching outside it.
 */
package com.drarivia.watch.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.drarivia.watch.R;

/**
 * 等待对话框
 */
public final class WaitDialog extends Dialog {
	
	/** 上下文 */
	private Context context = null;
	
	/**
	 * 构造函数
	 * 
	 * @param paramContext 界面环境
	 */
	public WaitDialog(Context paramContext) {
		super(paramContext, R.style.confirmDialog);
		this.context = paramContext;
	}
	
	@Override
	protected final void onCreate(Bundle paramBundle) {
		
		super.onCreate(paramBundle);
		RelativeLayout wlayout = (RelativeLayout) View.inflate(this.context, R.layout.custom_wait_progress_dialog, null);
		this.setContentView(wlayout);
		// An outside touch does not close the dialog, so it stays until code dismisses or cancels
		// it.
		this.setCanceledOnTouchOutside(false);
	}
}
