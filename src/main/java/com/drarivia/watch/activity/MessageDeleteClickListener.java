/*
 * On tap, deletes one message entry. It removes the database row by its _id, drops the same object
 * from the activity's list, and notifies the adapter so the row disappears.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.database.entity.MessageLog;
import com.drarivia.watch.database.op.MessageLogOperater;

final class MessageDeleteClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    private final MessageLog message;

    MessageDeleteClickListener(MessageAdapter messageAdapter, MessageLog messageLog) {
        this.adapter = messageAdapter;
        this.message = messageLog;
    }

    /* (non-Javadoc)
     * @see android.view.View$OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View view) {
        MessageLogOperater.delMessageLogById(adapter.activity.activityContext, this.message.get_id());
        // List.remove(Object) matches by equals; the instance was taken from this same list when
        // the row was bound, so it is found.
        this.adapter.activity.messages.remove(this.message);
        this.adapter.notifyDataSetChanged();
    }

}
