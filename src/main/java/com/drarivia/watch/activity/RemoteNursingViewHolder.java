/*
 * Holds a nursing row's container, icon, time and content views, kept in the row's tag so a
 * recycled row is rebound without new lookups.
 */
package com.drarivia.watch.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 远程看护记录ViewHolder
 *
 */
public final class RemoteNursingViewHolder {
	public LinearLayout container;
	public ImageView iconImage;
	public TextView timeText;
	public TextView contentText;
	final RemoteNursingAdapter adapter;

	public RemoteNursingViewHolder(RemoteNursingAdapter adapter) {
		this.adapter = adapter;
	}
}
