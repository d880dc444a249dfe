/*
 * Keeps one family phone row's name text and flag icon so FamilyPhoneAdapter can refill a recycled
 * row without looking up its views again.
 */
package com.drarivia.watch.view;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 电话容器
 */
final class FamilyPhoneViewHolder {
	
	// 电话名称
	TextView nameText;
	
	// 类型标识
	ImageView flagIcon;
	final FamilyPhoneAdapter adapter;

	FamilyPhoneViewHolder(FamilyPhoneAdapter adapter) {

		super();
		this.adapter = adapter;
	}
}
