/*
 * Holds a ring row's container, title and check icon views, stored in the row's tag for reuse when
 * the row is recycled.
 */
package com.drarivia.watch.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 铃声列表viewholder
 */
public final class RingViewHolder {
	public RelativeLayout itemLayout;
	public TextView titleText;
	public ImageView checkIcon;
	final RingAdapter adapter;

	public RingViewHolder(RingAdapter adapter) {
		this.adapter = adapter;
	}
}
