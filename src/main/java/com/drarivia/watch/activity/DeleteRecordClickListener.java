/*
 * Confirm action of the delete dialog. It deletes the record from the location or clock table by
 * its id, removes the model from the activity's list, redraws the list and closes the dialog.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.database.op.ClockRecordOperater;
import com.drarivia.watch.database.op.LocationRecordOperater;
import com.drarivia.watch.model.RemoteNursingModel;
import com.drarivia.watch.view.ConfirmDialog;

/**
 * 确认删除记录
 *
 */
final class DeleteRecordClickListener implements View.OnClickListener {
	final RemoteNursingLongClickListener parent;
	private final RemoteNursingModel model;
	private final ConfirmDialog dialog;

	DeleteRecordClickListener(RemoteNursingLongClickListener parent, RemoteNursingModel model, ConfirmDialog dialog) {
		this.parent = parent;
		this.model = model;
		this.dialog = dialog;
	}
	@Override
	public final void onClick(View v) {
		// A type other than "location" or "clock" deletes nothing, but the list is still refreshed
		// and the dialog still closed.
		if(model.getType().equals("location")){
			LocationRecordOperater.delLocationRecordById(parent.adapter.activity.activityContext, model.getLocationRecord().get_id());
			parent.adapter.activity.nursingModels.remove(model);
		}else if(model.getType().equals("clock")){
			ClockRecordOperater.delClockRecordById(parent.adapter.activity.activityContext, model.getClockRecord().get_id());
			parent.adapter.activity.nursingModels.remove(model);
		}
		parent.adapter.notifyDataSetChanged();
		dialog.dismiss();
	}

}
