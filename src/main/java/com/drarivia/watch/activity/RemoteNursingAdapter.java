/*
 * Shows RemoteNursingActivity's records as rows with content and time text. Each bound row gets a
 * click listener that opens details and a long-click listener that offers deletion. These
 * listeners share the suppressClick flag, so a long press does not also open details.
 */
package com.drarivia.watch.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.model.RemoteNursingModel;

/**
 * 远程看护记录的适配器
 */
public final class RemoteNursingAdapter extends BaseAdapter {
	final RemoteNursingActivity activity;

	public RemoteNursingAdapter(RemoteNursingActivity activity) {
		this.activity = activity;
		// The flag starts cleared, so taps open details until a long press sets it.
		suppressClick = false;
	}

	public final int getCount() {
		// The list is read straight from the activity, so any change to it must be followed by
		// notifyDataSetChanged.
		return activity.nursingModels.size();
	}

	public final Object getItem(int position) {
		return activity.nursingModels.get(position);
	}

	public final long getItemId(int position) {
		return 0;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RemoteNursingModel nursing = activity.nursingModels.get(position);
		RemoteNursingViewHolder holder = null;
		if (convertView == null) {
			holder = new RemoteNursingViewHolder(this);
			convertView = LayoutInflater.from(activity.activityContext).inflate(R.layout.remote_care_history_list_item, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.layout_remote_nursing_item_container);
			holder.contentText = (TextView) convertView.findViewById(R.id.layout_remote_nursing_item_content);
			holder.timeText = (TextView) convertView.findViewById(R.id.layout_remote_nursing_item_time);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.layout_remote_nursing_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (RemoteNursingViewHolder) convertView.getTag();
		}

		holder.contentText.setText(nursing.getContent());
		holder.timeText.setText(nursing.getTime());

		// New listeners are attached on every bind because a recycled row may now show a different
		// record.
		holder.container.setOnClickListener(new RemoteNursingItemClickListener(this, nursing));
		holder.container.setOnLongClickListener(new RemoteNursingLongClickListener(this, nursing));
		return convertView;
	}

	
	// 长按列表项时抑制单击事件
	boolean suppressClick;
}
