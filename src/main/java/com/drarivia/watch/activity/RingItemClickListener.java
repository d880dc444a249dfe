/*
 * Selects a tapped ring, marks its icon checked, plays it and redraws the list so the previously
 * selected row loses its check.
 */
package com.drarivia.watch.activity;

import android.view.View;
import android.widget.ImageView;

import com.drarivia.watch.R;

final class RingItemClickListener implements View.OnClickListener {
	final RingAdapter adapter;
	private final int position;
	private final ImageView checkIcon;

	RingItemClickListener(RingAdapter adapter, int position, ImageView checkIcon) {
		this.adapter = adapter;
		this.position = position;
		this.checkIcon = checkIcon;
	}

	@Override
	public final void onClick(View v) {
		// Tapping the row that is already selected does nothing, so it neither replays nor
		// redraws.
		if (adapter.selectedPosition != position) {
			adapter.selectedPosition = position;
			checkIcon.setImageResource(R.drawable.radio_checked);

			adapter.playRing(adapter.rings.get(adapter.selectedPosition).getRingUrl());
			adapter.notifyRingsChanged();
		}
	}
}
