/*
 * Compound view for one numbered family-phone group. It inflates a layout holding a list of phone
 * rows, name and number inputs, an add button, three grids and a toggle area. setData builds an
 * adapter per grid over the same list, each tagged "1", "2" or "3"; refresh then renews all three,
 * so setData must run before refresh. Rows are added one at a time through addPhoneItem and
 * removed together by clearItems.
 */
package com.drarivia.watch.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;

import java.util.List;

@SuppressLint("NewApi")
public class ItemDeviceFamilyPhoneView extends RelativeLayout{

	private Context context;
	private TextView addTextView;
	private TextView titleTextView;
	private LinearLayout familyPhoneNumberLinearLayout;
	private RelativeLayout toggleRelativeLayout;
	private EditText nameEditText;
	private EditText numberEditText;
	private MyGridView myGridView1;
	private MyGridView myGridView2;
	private MyGridView myGridView3;
	private FamilyPhoneAdapter familyPhoneAdapter1;
	private FamilyPhoneAdapter familyPhoneAdapter2;
	private FamilyPhoneAdapter familyPhoneAdapter3;
	/**
	 * Set only by the three-argument constructor; views built from XML show 0 in the title.
	 */
	private int position;
	/**
	 * Null in the XML constructors, which leaves the toggle area hidden.
	 */
	private String visible;

	public ItemDeviceFamilyPhoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public ItemDeviceFamilyPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initView();
	}
	
	public ItemDeviceFamilyPhoneView(Context context, int position, String visible) {
		super(context);
		this.context = context;
		this.position = position;
		this.visible = visible;
		initView();
	}

	/**
	 * Runs inside every constructor, after position and visible are assigned, so the title and
	 * toggle reflect the values passed in.
	 */
	private void initView(){
		LayoutInflater mInflater = LayoutInflater.from(context);
		mInflater.inflate(R.layout.item_family_phone_view, this, true);
		familyPhoneNumberLinearLayout = (LinearLayout)findViewById(R.id.item_device_family_phone_view_layout_family_phone_number_linearlayout);
		toggleRelativeLayout = (RelativeLayout) findViewById(R.id.item_device_family_phone_view_layout_toggle_linearlayout_off_linearlayout);
		nameEditText = (EditText) findViewById(R.id.item_device_family_phone_view_layout_name_et);
		numberEditText = (EditText) findViewById(R.id.item_device_family_phone_view_layout_number_et);
		addTextView = (TextView) findViewById(R.id.item_device_family_phone_view_layout_add_tv);
		titleTextView = (TextView) findViewById(R.id.item_device_family_phone_view_layout_title_tv);
		// Fills the number_ format resource with the position, for example "3" for position 3.
		titleTextView.setText(String.format(getResources().getString(R.string.number_), String.valueOf(position)));
		myGridView1 = (MyGridView)findViewById(R.id.item_device_family_phone_view_layout_mygridview1);
		myGridView2 = (MyGridView)findViewById(R.id.item_device_family_phone_view_layout_mygridview2);
		myGridView3 = (MyGridView)findViewById(R.id.item_device_family_phone_view_layout_mygridview3);
		// Only "1" shows the toggle area; GONE otherwise removes its space.
		if(visible != null && visible.equals("1")){
			toggleRelativeLayout.setVisibility(View.VISIBLE);
		}else{
			toggleRelativeLayout.setVisibility(View.GONE);
		}
	}
	
	public final void clearItems(){
		familyPhoneNumberLinearLayout.removeAllViews();
	}
	
	public final void setToggleVisibility(int visibility){
		toggleRelativeLayout.setVisibility(visibility);
	}
	
	public final void setAddClickListener(View.OnClickListener l){
		addTextView.setOnClickListener(l);
	}
	
	/**
	 * Only the first two grids receive listeners; the third grid is left without one.
	 */
	public final void setGridItemClickListeners(AdapterView.OnItemClickListener l1, AdapterView.OnItemClickListener l2){
		myGridView1.setOnItemClickListener(l1);
		myGridView2.setOnItemClickListener(l2);
	}
	
	/**
	 * Each call appends a new row, so callers clear the items first to rebuild the list without
	 * duplicates. btnVisible "1" shows the row's delete control.
	 */
	public final void addPhoneItem(FamilyPhoneNumberJsonModel familyPhoneNumberInfo, View.OnClickListener l, String btnVisible){
		FamilyPhoneNumberSettingLinearLayout familyPhoneNumberSettingLinearLayout = new FamilyPhoneNumberSettingLinearLayout(context);
		familyPhoneNumberLinearLayout.addView(familyPhoneNumberSettingLinearLayout);
		familyPhoneNumberSettingLinearLayout.setContent(familyPhoneNumberInfo.getName(), familyPhoneNumberInfo.getNumber(), l, btnVisible);
		
	}
	
	public final void setNameAndNumber(CharSequence name, CharSequence number){
		nameEditText.setText(name);
		// Focus goes to the name field after filling, so editing starts there.
		nameEditText.requestFocus();
		numberEditText.setText(number);
	}
	
	public final void setData(List<FamilyPhoneNumberJsonModel> familyNumberDatas){
		// All three adapters share the same list, so changes to it show in every grid after
		// refresh.
		familyPhoneAdapter1 = new FamilyPhoneAdapter(this, context, familyNumberDatas, "1");
		myGridView1.setAdapter(familyPhoneAdapter1);
		familyPhoneAdapter2 = new FamilyPhoneAdapter(this, context, familyNumberDatas, "2");
		myGridView2.setAdapter(familyPhoneAdapter2);
		familyPhoneAdapter3 = new FamilyPhoneAdapter(this, context, familyNumberDatas, "3");
		myGridView3.setAdapter(familyPhoneAdapter3);
	}
	
	
	public final String getName(){
		return nameEditText.getText().toString();
	}
	
	public final String getNumber(){
		return numberEditText.getText().toString();
	}
	
	/**
	 * Throws NullPointerException if called before setData, since the adapters are created there.
	 */
	public final void refresh(){
		familyPhoneAdapter1.notifyDataSetChanged();
		familyPhoneAdapter2.notifyDataSetChanged();
		familyPhoneAdapter3.notifyDataSetChanged();
	}
}
