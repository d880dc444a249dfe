/*
 * Lists message log entries from the message center activity's messages list, one row per entry,
 * showing a time stamp and the content. Rows are recycled through a MessageViewHolder kept in the
 * view tag, and each bind attaches fresh delete and detail listeners for that entry. getItem and
 * getItemId return null and 0, so callers must read entries from the activity's list.
 */
package com.drarivia.watch.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.database.entity.MessageLog;

public final class MessageAdapter extends BaseAdapter {
    final MessageCenterActivity activity;

    public MessageAdapter(MessageCenterActivity messageCenterActivity) {
        super();
        this.activity = messageCenterActivity;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // A null list counts as empty.
        return this.activity.messages == null ? 0 : this.activity.messages.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int i) {
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int i) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        MessageLog log = this.activity.messages.get(position);

        MessageViewHolder holder;
        // Inflate and look up children only for a new row; recycled rows reuse the holder stored
        // in the tag.
        if (view == null) {
            holder = new MessageViewHolder(this);
            view = LayoutInflater.from(this.activity.activityContext).inflate(R.layout.message_center_item, null);
            holder.contentView = (TextView) view.findViewById(R.id.contentView);
            holder.titleView = (TextView) view.findViewById(R.id.titleView);
            holder.timeView = (TextView) view.findViewById(R.id.timeView);
            holder.deleteButton = (TextView) view.findViewById(R.id.deleteButton);
            holder.detailLayout = (LinearLayout) view.findViewById(R.id.detailLayout);

            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }
        // Takes characters 5 to 9 and 11 to 15 of addTime and joins them with a line break.
        // addTime must have at least 16 characters, or subSequence throws
        // StringIndexOutOfBoundsException.
        holder.timeView.setText(log.getAddTime().subSequence(5, 10) + "\n" + log.getAddTime().subSequence(11, 16));
        holder.contentView.setText(log.getContent());
        // Listeners are rebuilt on each bind so a recycled row acts on the entry it now shows, not
        // the one it showed before.
        holder.deleteButton.setOnClickListener(new MessageDeleteClickListener(this, log));
        holder.detailLayout.setOnClickListener(new MessageDetailClickListener(this, log));

        return view;
    }
}
