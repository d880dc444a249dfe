/*
 * Opens MessageDetailActivity for one message entry, passing the MessageLog as a Serializable
 * extra under the "model" key. The entry is fixed when MessageAdapter binds the row.
 */
package com.drarivia.watch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drarivia.watch.database.entity.MessageLog;

final class MessageDetailClickListener implements View.OnClickListener {
    final MessageAdapter adapter;

    private final MessageLog message;

    MessageDetailClickListener(MessageAdapter adapter, MessageLog messageLog) {
        this.adapter = adapter;
        this.message = messageLog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.activity.activityContext, MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", this.message);
        intent.putExtras(bundle);
        adapter.activity.startActivity(intent);
    }

}
