/*
 * Caches one message row's child views so MessageAdapter can rebind a recycled row without looking
 * them up again.
 */
package com.drarivia.watch.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

final class MessageViewHolder {
    TextView contentView;

    TextView titleView;

    TextView timeView;

    TextView deleteButton;

    LinearLayout detailLayout;

    final MessageAdapter adapter;

    MessageViewHolder(MessageAdapter messageAdapter) {
        adapter = messageAdapter;
    }
}
