/*
 * Sends the feedback text through the activity when it has any non-blank character; otherwise
 * shows a prompt toast.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.zenbeza.util.CommonUtil;

/**
 * 意见反馈提交监听
 */
final class FeedbackSubmitClickListener implements View.OnClickListener {

	final SettingsFreedBackActivity activity;

	FeedbackSubmitClickListener(SettingsFreedBackActivity activity) {
		this.activity = activity;
	}
	public void onClick(View view) {
		if(activity.contentEdit.getText().toString().trim()!=null&&activity.contentEdit.getText().toString().trim().length()>0){
			// The blank check uses the trimmed text, but the untrimmed text is what gets sent.
			String content = activity.contentEdit.getText().toString();
			activity.sendFeedback(content);
		}else{
			// The toast returned by showToast is stored back so the next call receives it.
			activity.toast=CommonUtil.showToast(activity, activity.toast, activity.getString(R.string.str_feedback_content));;
		}
	}

}
