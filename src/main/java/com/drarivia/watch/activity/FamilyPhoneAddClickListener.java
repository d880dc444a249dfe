/*
 * Validates the name and number typed into the family number row and adds them as a new
 * FamilyPhoneNumberJsonModel. The checks run in order and stop at the first failure with a toast:
 * empty name, empty number, fewer than 11 characters after trimming, not a mobile number, and
 * already listed.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.ItemDeviceFamilyPhoneView;

/**
 * Add button of the family number page: the same checks as the white list add, then the number
 * joins the family list (type "0") and page 0 is rebuilt.
 */
final class FamilyPhoneAddClickListener implements View.OnClickListener {

	private final ItemDeviceFamilyPhoneView itemView;
	final FamilyPhoneNumberSettingActivity activity;

	FamilyPhoneAddClickListener(FamilyPhoneNumberSettingActivity activity, ItemDeviceFamilyPhoneView itemView) {
		this.activity = activity;
		this.itemView = itemView;
	}

	@Override
	public final void onClick(final View view) {
		String name = itemView.getName();
		String number = itemView.getNumber();
		if (name.trim().length() <= 0) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_name_is_null));
		} else if (number.trim().length() <= 0) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_is_null));
		} else if (number.trim().length() < 11) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_less));
		} else if (!FamilyPhoneNumberSettingActivity.isMobileNumber(number)) {
			ToastUtil.show(activity.activityContext, activity.getString(R.string.family_number_is_not_mobile_number));
		} else {
			// The duplicate check compares the untrimmed text with equals against numberList, the
			// list the delete listeners of both pages also shrink.
			for (FamilyPhoneNumberJsonModel model : activity.numberList) {
				if (model.getNumber().equals(number)) {
					ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_already_exist));
					return;
				}
			}
			FamilyPhoneNumberJsonModel model = new FamilyPhoneNumberJsonModel(name, number, "0", "0", "0");
			// The same object goes into both lists, so a row's delete listener can take that one
			// entry out of each.
			activity.phoneNumbers.add(model);
			activity.numberList.add(model);
			// The inputs are cleared before message 1 rebuilds the page.
			itemView.setNameAndNumber("", "");
			activity.handler.sendEmptyMessage(1);
		}
	}
}
