/*
 * Compound view that inflates a bottom row of three text views. It stamps the date view once, at
 * construction, with the current date formatted through a string resource. Two final methods then
 * let callers strip or hide the extra label.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.util.DateFormatter;

import java.util.Date;

public class DateBottomRelativeLayout extends RelativeLayout {

	private TextView dateView;
	private TextView labelView;
	private TextView extraView;
	
	public DateBottomRelativeLayout(Context context) {
		super(context);
		initView(context);
	}

	public DateBottomRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DateBottomRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}
	
	
	private void initView(Context context){
		LayoutInflater mInflater = LayoutInflater.from(context);
		// Attaching to this layout makes the inflated children direct content of this view, so the
		// lookups below find them.
		mInflater.inflate(R.layout.date_bottom_layout, this, true);
		labelView = (TextView) findViewById(R.id.water_fat_circle_draw_bottom_textview);
		extraView = (TextView) findViewById(R.id.water_fat_circle_draw_bottom_textview_extra);
		dateView = (TextView) findViewById(R.id.date_textview);
		// The date is fixed at creation and does not update if the view outlives the day.
		dateView.setText(DateFormatter.format(new Date(), getResources().getString(R.string.has_tested)));
	}
	
	public final void clearBackground(){
		// Resource id 0 removes the background entirely.
		extraView.setBackgroundResource(0);
		
	}
	
	public final void hideView(){
		// GONE also frees the space the extra label occupied.
		extraView.setVisibility(View.GONE);
	}
	
}
