/*
 * Lists ring tones for RingActivity and tracks which one is chosen. The list starts with two
 * bundled rings, "default_1" and "default_2". These are followed, in id order, by rows from the
 * media store's internal audio that are not flagged as notifications. selectedPosition marks the
 * ring whose URL matches the one given at construction. playRing plays a ring through a single
 * MediaPlayer, releasing any earlier player first, and stopRing releases it.
 */
package com.drarivia.watch.activity;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.model.RingModel;

import java.util.LinkedList;

/**
 * 铃声list适配器
 *
 */
public final class RingAdapter extends BaseAdapter {
	/**list*/
	public LinkedList<RingModel> rings = new LinkedList<RingModel>();
	final RingActivity activity;

	/**
	 * ringUrl must be non-null, since equals is called on it here and in loadRings.
	 */
	public RingAdapter(RingActivity activity, Context context, String ringUrl) {
		this.activity = activity;
		this.context = context;
		if (ringUrl.equals("default_1")) {
			selectedPosition = 0;
		} else if (ringUrl.equals("default_2")) {
			selectedPosition = 1;
		}

		RingModel model = new RingModel();
		model.setRingUrl("default_1");
		model.setRingTitle(activity.getString(R.string.default_ring1));
		rings.add(model);
		RingModel model2 = new RingModel();
		model2.setRingUrl("default_2");
		model2.setRingTitle(activity.getString(R.string.default_ring2));
		rings.add(model2);

		// Loading runs after the two bundled rings are added, because loadRings numbers media rows
		// from the current list size.
		loadRings( ringUrl);
	}

	private Context context;
	/**
	 * With no ring matching the given URL, the first bundled ring is selected.
	 */
	int selectedPosition = 0;

	/**
	 * 通过媒体库加载铃声列表
	 * @param ringUrl
	 */
	private void loadRings(String ringUrl) {
		// The selection keeps rows whose is_notification column is not 1.
		String selection = "is_notification != ?";
		String[] selectionArgs = { "1" };
		// 获取备份到手机储存器上的音乐文件
		String sortOrder = MediaStore.Audio.Media._ID + " asc";
		Cursor cursor = context.getContentResolver()
				.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI,
						new String[] { MediaStore.Audio.Media._ID,
								MediaStore.Audio.Media.DATA,
								MediaStore.Audio.Media.TITLE }, selection,
						selectionArgs, sortOrder);
		if (cursor != null) {
			// Media rows start at index 2, after the bundled rings; if the third media row's path
			// equals ringUrl, selectedPosition becomes 4. When several paths match, the last match
			// wins.
			int i = rings.size();
			while (cursor.moveToNext()) {
				int id_index = cursor
						.getColumnIndex(MediaStore.Audio.Media._ID);
				int path_index = cursor
						.getColumnIndex(MediaStore.Audio.Media.DATA);
				int title_index = cursor
						.getColumnIndex(MediaStore.Audio.Media.TITLE);
				String path = cursor.getString(path_index);
				// 如果找到铃声列表中匹配的铃声的索引
				if (ringUrl.equals(path)) {
					selectedPosition = i;
				}
				// RingModel is given the title, file path and media id in that order.
				RingModel rm = new RingModel(cursor.getString(title_index),
						path, cursor.getInt(id_index));
				rings.add(rm);
				i = i + 1;
			}
			cursor.close();
		}
	}

	public final void notifyRingsChanged() {
		notifyDataSetChanged();
	}

	MediaPlayer mediaPlayer;

	public final void playRing(String path) {
		// 如过正在播放，点击 先停止
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			} else {
				mediaPlayer.reset();
				mediaPlayer.release();
				mediaPlayer = null;
			}
		}

		try {
			// Bundled rings play from raw resources via MediaPlayer.create, which returns a
			// prepared player. Other paths are set as a data source and prepared synchronously
			// before start.
			if (path.equals("default_1")) {
				mediaPlayer = MediaPlayer.create(context, R.raw.sound_1);
				mediaPlayer.start();
			} else if (path.equals("default_2")) {
				mediaPlayer = MediaPlayer.create(context, R.raw.sound_2);
				mediaPlayer.start();
			} else {
				mediaPlayer = new MediaPlayer();
				mediaPlayer.reset();
				mediaPlayer.setDataSource(context, Uri.parse(path));
				mediaPlayer.prepare();
				mediaPlayer.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final RingModel getSelectedRing() {
		return rings.get(selectedPosition);
	}

	public final void stopRing() {
		if (mediaPlayer != null) {
			// releease the audio source
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	public final int getCount() {
		return rings == null ? 0 : rings.size();
	}

	public final Object getItem(int position) {
		return rings.get(position);
	}

	public final long getItemId(int position) {
		// The id is the row position, since rings carry no other id used here.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		RingViewHolder holder = null;
		if (convertView == null) {
			holder = new RingViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_ring, null);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.layout_ring_item_container);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.layout_ring_item_title);
			holder.checkIcon = (ImageView) convertView
					.findViewById(R.id.layout_ring_item_check);
			convertView.setTag(holder);
		} else {
			holder = (RingViewHolder) convertView.getTag();
		}
		holder.titleText.setText(rings.get(position).getRingTitle());
		// Only the selected row shows the checked radio; every other row is reset to unchecked,
		// clearing state left on a recycled view.
		if (selectedPosition == position) {
			holder.checkIcon.setImageResource(R.drawable.radio_checked);
		} else {
			holder.checkIcon.setImageResource(R.drawable.radio_unchecked);
		}

		// The listener is recreated on each bind so a recycled row carries its current position
		// and check icon.
		convertView.setOnClickListener(new RingItemClickListener(this, position, holder.checkIcon));

		return convertView;
	}
}
