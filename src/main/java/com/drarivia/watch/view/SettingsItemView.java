/*
 * A settings row inflated from tracker_settings_item_view, with a title, a value text, a trailing
 * arrow and a background. Callers set the two texts and can restore the normal background
 * drawable, grey the row out, or hide the arrow.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;

public class SettingsItemView extends RelativeLayout{
	private RelativeLayout backgroundLayout;
	private TextView titleText;
	private TextView valueText;
	private ImageView arrowImage;

	public SettingsItemView(Context context) {
		super(context);
		initView(context);
	}

	public SettingsItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public SettingsItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		// Inflating with this as the root attaches the layout's views to this row, so the lookups
		// below search inside it.
		View layout = LayoutInflater.from(context).inflate(R.layout.tracker_settings_item_view, this);
		backgroundLayout = (RelativeLayout) layout.findViewById(R.id.view_list_item_device_settings_item_rel);
		titleText = (TextView)layout.findViewById(R.id.view_list_item_device_settings_item_title_text);
		valueText = (TextView)layout.findViewById(R.id.view_list_item_device_settings_item_value_text);
		arrowImage = (ImageView)layout.findViewById(R.id.view_list_item_device_settings_item_arrow_image);
	}
	
	public final void setNormalBackground(){
		backgroundLayout.setBackgroundResource(R.drawable.background_settings_item);
	}
	
	public final void setTitle(String title){
		titleText.setText(title);
	}
	
	public final void setValue(String value){
		valueText.setText(value);
	}
	
	/**
	 * Greys the row out and stops it taking taps.
	 */
	public final void disable(){
		// setEnabled applies to this row itself; child views keep their own enabled state.
		setEnabled(false);
		setAlpha(0.5f);
	}
	
	public final void hideArrow(){
		// INVISIBLE keeps the arrow's space, so the row's layout does not change when the arrow is
		// hidden.
		arrowImage.setVisibility(View.INVISIBLE);
	}
}
