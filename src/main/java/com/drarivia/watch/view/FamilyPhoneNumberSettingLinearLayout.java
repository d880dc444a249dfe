/*
 * Row view for one family phone number: it inflates a layout with name, number and delete text
 * views. setContent fills the two texts, wires the delete listener and decides from a type string
 * whether the delete control shows.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarivia.watch.R;

@SuppressLint("NewApi")
public class FamilyPhoneNumberSettingLinearLayout extends LinearLayout {

	private TextView nameTextView;
	private TextView numberTextView;
	private TextView deleteTextView;
	public FamilyPhoneNumberSettingLinearLayout(Context context) {
		super(context);
		initView(context);
	}

	public FamilyPhoneNumberSettingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FamilyPhoneNumberSettingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context){
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.item_family_phone_number_setting, this, true);
		nameTextView = (TextView) findViewById(R.id.setting_family_phone_layout_name_tv);
		numberTextView = (TextView) findViewById(R.id.setting_family_phone_layout_number_tv);
		deleteTextView = (TextView) findViewById(R.id.setting_family_phone_layout_delete_tv);
	}
	
	/**
	 * Only type "1" shows the delete control; null or any other value hides it.
	 */
	public final void setContent(CharSequence name, CharSequence number, View.OnClickListener l,String type){
		nameTextView.setText(name);
		numberTextView.setText(number);
		deleteTextView.setOnClickListener(l);
		if(type != null && type.equals("1")){
			deleteTextView.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE rather than GONE keeps the control's space, so rows with and without it
			// stay aligned.
			deleteTextView.setVisibility(View.INVISIBLE);
		}
	}
}
