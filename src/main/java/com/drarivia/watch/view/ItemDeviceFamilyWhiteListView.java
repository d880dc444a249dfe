/*
 * Builds one family/white-list card: it inflates a layout with a title, a name and number form
 * with an add button, and a vertical list of number rows. The title shows the count passed to the
 * three-argument constructor, and the form section is shown only when the flag is "1". Both values
 * are read once during inflation, so they must be stored before initView runs. Callers read the
 * form through getName and getNumber, wire up the add button, and refill the list by calling
 * clearPhoneList and then addPhoneNumber once per entry.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;

@SuppressLint("NewApi")
public class ItemDeviceFamilyWhiteListView extends RelativeLayout{
	private EditText nameEdit;
	private EditText numberEdit;
	private TextView addButton;
	private RelativeLayout settingsLayout;
	private TextView titleText;
	private LinearLayout listLayout;
	private Context context;

	/**
	 * Stays 0 when the view is built from XML, so those titles are formatted with "0".
	 */
	private int count = 0;
	private String flag;

	public ItemDeviceFamilyWhiteListView(Context context, int count, String flag) {
		super(context);
		this.context = context;
		this.count = count;
		this.flag = flag;
		initView();
	}

	public ItemDeviceFamilyWhiteListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ItemDeviceFamilyWhiteListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}
	
	private void initView(){
		View layout = LayoutInflater.from(context).inflate(R.layout.item_family_white_list_view, this, true);
		listLayout = (LinearLayout) layout.findViewById(R.id.family_white_list_lin);
		settingsLayout = (RelativeLayout)layout.findViewById(R.id.view_family_white_list_rel);
		nameEdit = (EditText)layout.findViewById(R.id.view_family_white_list_name_edit);
		numberEdit = (EditText)layout.findViewById(R.id.view_family_white_list_number_edit);
		addButton = (TextView)layout.findViewById(R.id.view_family_white_list_add_button);
		titleText = (TextView)layout.findViewById(R.id.item_device_family_white_list_title_text);
		titleText.setText(String.format(getResources().getString(R.string.device_family_white_list_format), String.valueOf(count)));
		
		// The null check matters because the XML constructors leave flag null, which hides the
		// form.
		if (flag != null && flag.equals("1")) {
			settingsLayout.setVisibility(View.VISIBLE);
		}else {
			settingsLayout.setVisibility(View.GONE);
		}
	}
	
	public final String getName(){
		return nameEdit.getText().toString();
	}
	
	public final String getNumber(){
		return numberEdit.getText().toString();
	}
	
	/**
	 * After the name box is filled, focus moves to it, for example when an existing entry is
	 * loaded for editing.
	 */
	public final void setNameAndNumber(CharSequence name, CharSequence number){
		nameEdit.setText(name);
		nameEdit.requestFocus();
		numberEdit.setText(number);
	}
	
	public final void setAddClickListener(OnClickListener listener){
		addButton.setOnClickListener(listener);
	}
	
	public final void setSettingsVisibility(int visibility){
		settingsLayout.setVisibility(visibility);
	}
	
	/**
	 * Each call appends one new row at the end of the list, and rows from earlier calls stay until
	 * clearPhoneList removes them.
	 */
	public final void addPhoneNumber(FamilyPhoneNumberJsonModel phoneNumber, OnClickListener deleteClickLinstener, String isWhiteListTextFlag){
		FamilyPhoneNumberSettingLinearLayout phoneNumberView = new FamilyPhoneNumberSettingLinearLayout(context);
		listLayout.addView(phoneNumberView);
		phoneNumberView.setContent(phoneNumber.getName(), phoneNumber.getNumber(), deleteClickLinstener, isWhiteListTextFlag);
	}
	
	public final void clearPhoneList(){
		listLayout.removeAllViews();
	}
}
