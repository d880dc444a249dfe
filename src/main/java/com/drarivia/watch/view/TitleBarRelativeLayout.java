/*
 * A title bar with a left button, a title and a right button, inflated from
 * view_titlebar_relative_layout. The left button gets a FinishClickListener for this bar at
 * inflation, and setLeftClickListener replaces it because a view holds only one click listener.
 * The right button has no listener until one is set. Callers can change its text, background or
 * visibility, or take the view itself.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;

public class TitleBarRelativeLayout extends RelativeLayout {
	private TextView leftButton;
	private TextView rightButton;
	private TextView titleText;

	public TitleBarRelativeLayout(Context context) {
		super(context);
		initView(context);
	}

	public TitleBarRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TitleBarRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		View layout = LayoutInflater.from(context).inflate(R.layout.view_titlebar_relative_layout, this, true);
		this.leftButton = (TextView)layout.findViewById(R.id.view_titlebar_relative_left_text);
		this.rightButton = (TextView)layout.findViewById(R.id.view_titlebar_relative_right_text);
		this.titleText = (TextView)layout.findViewById(R.id.view_titlebar_relative_title_text);
		// The default action for the left button, which stays in place until setLeftClickListener
		// is called.
		this.leftButton.setOnClickListener(new FinishClickListener(this));
	}
	
	public final void setTitle(String title){
		this.titleText.setText(title);
	}
	
	public final void setRightClickListener(OnClickListener listener){
		this.rightButton.setOnClickListener(listener);
	}
	
	public final void hideLeftButton(){
		this.leftButton.setVisibility(View.GONE);
	}
	
	public final void setLeftClickListener(OnClickListener listener){
		this.leftButton.setOnClickListener(listener);
	}
	
	/**
	 * Gives callers the view itself for changes this class has no method for.
	 */
	public final TextView getRightButton(){
		return this.rightButton;
	}
	
	/**
	 * Replaces any background with the medication_spr_add drawable; text set with setRightText
	 * stays.
	 */
	public final void setRightBackground(){
		this.rightButton.setBackgroundResource(R.drawable.medication_spr_add);
	}
	
	public final void setRightText(String rightStr){
		this.rightButton.setText(rightStr);
	}
	
	public final void setRightVisibility(int visibility){
		this.rightButton.setVisibility(visibility);
	}
}
