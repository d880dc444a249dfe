/*
 * Backs the fence list screen. Each row shows the activity's shared device icon and title plus one
 * fence's distance, and wires remove and settings buttons to listeners for that fence. Rows are
 * recycled through a FencesViewHolder kept in the view tag. All data is read live from the
 * activity's fences, picUrl and title fields, so the activity must update them before the adapter
 * is notified.
 */
package com.drarivia.watch.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FencesJsonModel;
import com.drarivia.watch.util.BitmapUtil;

import java.io.File;

public final class FencesAdapter extends BaseAdapter {
    final FencesListActivity activity;

    public FencesAdapter(FencesListActivity fencesListActivity) {
        super();
        this.activity = fencesListActivity;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // A null fence list counts as empty, so the adapter can be attached before fences arrive.
        return this.activity.fences != null ? this.activity.fences.size() : 0;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(int i) {
        // Unlike getCount, this and getView read fences without a null check; the list view only
        // asks for positions below getCount.
        return this.activity.fences.get(i);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(int i) {
        // Positions double as ids, so ids are not stable across data changes.
        return i;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        FencesJsonModel model = this.activity.fences.get(position);

        FencesViewHolder holder;
        // Inflate and look up children only when no recycled row is offered; otherwise reuse the
        // holder stored in the tag.
        if (view == null) {
            holder = new FencesViewHolder(this);
            view = LayoutInflater.from(this.activity.activityContext).inflate(R.layout.item_fence, null);
            holder.iconView = (ImageView) view.findViewById(R.id.iconImage);
            holder.removeButton = (Button) view.findViewById(R.id.removeButton);
            holder.settingButton = (Button) view.findViewById(R.id.settingButton);
            holder.distanceView = (TextView) view.findViewById(R.id.distanceView);
            holder.titleView = (TextView) view.findViewById(R.id.titleView);
            view.setTag(holder);

        } else {
            holder = (FencesViewHolder) view.getTag();
        }

        // Icon choice: a null or empty picUrl gives icon_default_1. A value containing
        // icon_default maps to the bundled drawable of the same name, and any other such value
        // falls back to icon_default_1. Anything else is treated as an image URL. Example:
        // "icon_default_3" shows icon_default_3, and "my_icon_default" shows icon_default_1.
        if (this.activity.picUrl != null && this.activity.picUrl.length() > 0) {
            if (this.activity.picUrl.indexOf("icon_default") >= 0) {
                if (this.activity.picUrl.equals("icon_default_4")) {
                    holder.iconView.setImageResource(R.drawable.icon_default_4);
                } else if (this.activity.picUrl.equals("icon_default_3")) {
                    holder.iconView.setImageResource(R.drawable.icon_default_3);
                } else if (this.activity.picUrl.equals("icon_default_2")) {
                    holder.iconView.setImageResource(R.drawable.icon_default_2);
                } else {
                    holder.iconView.setImageResource(R.drawable.icon_default_1);
                }
            } else {
                // A file already in the image loader's disc cache is decoded directly. Otherwise
                // the URL is handed to the image loader to display into the same view.
                File imageFile = this.activity.imageLoader.getDiscCache().get(this.activity.picUrl);
                if (!imageFile.exists()) {
                    this.activity.imageLoader.displayImage(this.activity.picUrl, holder.iconView, this.activity.app.imageOptions);
                } else {
                    holder.iconView.setImageBitmap(BitmapUtil.decodeFile(imageFile));
                }
            }

        } else {
            holder.iconView.setImageResource(R.drawable.icon_default_1);
        }
        // Every row shows the same activity-wide title; only the distance differs per fence.
        holder.titleView.setText(this.activity.title);
        holder.distanceView.setText(this.activity.activityContext.getString(R.string.fence_dist, model.getDist()));

        // The position is set again on each bind because a recycled row may have held another
        // position before.
        holder.removeButton.setTag(position);
        // New listeners are created on each bind so a recycled row never keeps listeners tied to
        // the fence it showed before.
        holder.removeButton.setOnClickListener(new FenceRemoveClickListener(this, model));
        holder.settingButton.setOnClickListener(new FenceSettingClickListener(this, model));
        return view;
    }
}
