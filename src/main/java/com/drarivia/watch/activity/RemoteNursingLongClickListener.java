/*
 * On a long press, sets suppressClick and opens a confirm dialog. The dialog's confirm action
 * deletes this record, and its dismissal clears the flag again.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.model.RemoteNursingModel;
import com.drarivia.watch.view.ConfirmDialog;

/**
 * 长按列表项删除记录
 *
 */
final class RemoteNursingLongClickListener implements View.OnLongClickListener {
	final RemoteNursingAdapter adapter;
	private final RemoteNursingModel model;

	RemoteNursingLongClickListener(RemoteNursingAdapter adapter, RemoteNursingModel model) {
		this.adapter = adapter;
		this.model = model;
	}
	public final boolean onLongClick(View v) {
		adapter.suppressClick = true; // 避免长按列表项弹出后再紧跟着弹出详细
		ConfirmDialog dialog = new ConfirmDialog(adapter.activity.activityContext).build();
		dialog.setTitleText(adapter.activity.getString(R.string.dialog_title_delete_record));
		dialog.setOnConfirmListener(new DeleteRecordClickListener(this, model, dialog));
		dialog.setOnDismissListener(new RemoteNursingDismissListener(this));
		dialog.show();
		// Returning false leaves the long press unconsumed, so a click can still follow on
		// release; the flag set above keeps that click from opening details.
		return false;
	}
}
