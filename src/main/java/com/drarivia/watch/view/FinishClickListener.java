/*
 * Closes the activity that hosts a TitleBarRelativeLayout when clicked. The cast requires the
 * title bar's context to be an Activity; with any other Context the click throws a
 * ClassCastException.
 */
package com.drarivia.watch.view;

import android.app.Activity;
import android.view.View;

/**
 * 完成点击事件
 */
final class FinishClickListener implements View.OnClickListener {

	/** 自定义标题栏 */
	final TitleBarRelativeLayout layout;

	/**
	 * 功能：构造函数
	 *
	 * @param layout 自定义标题栏
	 */
	FinishClickListener(TitleBarRelativeLayout layout) {

		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		
		((Activity) this.layout.getContext()).finish();
	}
}
