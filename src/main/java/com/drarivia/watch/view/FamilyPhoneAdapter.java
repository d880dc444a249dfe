/*
 * Lists family phone entries by name and shows or hides a flag icon per row, based on the
 * adapter's type. Type "1" shows the flag when key_up is "1", type "2" when key_down is "1", and
 * any other type hides it. Rows are recycled through a FamilyPhoneViewHolder kept in each row's
 * tag. phones and type are public and can be replaced directly.
 */
package com.drarivia.watch.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;

import java.util.List;

/**
 * 家庭号码适配器
 */
public final class FamilyPhoneAdapter extends BaseAdapter {

	/** 上下文 */
	private Context context;
	
	/** 电话列表 */
	public List<FamilyPhoneNumberJsonModel> phones;
	
	/** 类型 */
	public String type = "";
	/** 父视图 */
	final ItemDeviceFamilyPhoneView parentView;

	/**
	 * 构造函数
	 */
	public FamilyPhoneAdapter(
			ItemDeviceFamilyPhoneView paramItemDeviceFamilyPhoneView,
			Context context, List paramList, String paramString) {

		super();
		this.parentView = paramItemDeviceFamilyPhoneView;
		this.context = context;
		this.type = paramString;
		// The list is held by reference and must not be null, since getCount calls size on it
		// directly.
		this.phones = paramList;
	}
	
	@Override
	public final int getCount() {
		
		return this.phones.size();
	}
	
	@Override
	public final Object getItem(int position) {
		
		return phones.get(position);
	}
	
	@Override
	public final long getItemId(int paramInt) {
		
		// Every row reports id 0.
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup paramViewGroup) {
		
		FamilyPhoneNumberJsonModel bean = this.phones.get(position);
		FamilyPhoneViewHolder viewHolder = null;
		
		// A new row inflates the layout and stores its holder; a recycled row reuses it, so the
		// name and flag are set again on every call.
		if (convertView == null) {
			
			viewHolder = new FamilyPhoneViewHolder(this);
			LayoutInflater inflater = LayoutInflater.from(this.context);
			convertView = inflater.inflate(R.layout.layout_family_phone_item, null);
			// 名称
			viewHolder.nameText = (TextView) convertView.findViewById(R.id.id_Name);
			// 标签
			viewHolder.flagIcon = (ImageView) convertView.findViewById(R.id.id_TypeFlag);
			convertView.setTag(viewHolder);
		} else {
			
			viewHolder = (FamilyPhoneViewHolder) convertView.getTag();
		}
		
		viewHolder.nameText.setText(bean.getName());
		
		// Example: under type "2", an entry with key_down "1" and key_up "0" shows the flag; the
		// same entry under type "1" hides it.
		if (this.type.equals("1")) {
			
			if (bean.getKey_up() != null && bean.getKey_up().equals("1")) {
				
				// Every branch sets the visibility, so a recycled row never keeps the flag state
				// of the entry it showed before.
				viewHolder.flagIcon.setVisibility(View.VISIBLE);
			} else {
				
				viewHolder.flagIcon.setVisibility(View.GONE);
			}
		} else if (this.type.equals("2")) {
			
			if (bean.getKey_down() != null && bean.getKey_down().equals("1")) {
				
				viewHolder.flagIcon.setVisibility(View.VISIBLE);
			} else {
				
				viewHolder.flagIcon.setVisibility(View.GONE);
			}
		} else {
			
			viewHolder.flagIcon.setVisibility(View.GONE);
		}
		
		return convertView;
	}
}
