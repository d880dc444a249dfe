package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;

/**
 * Delete control of a family number row: drops the number from the family list and from the
 * list the duplicate check reads, then rebuilds page 0.
 */
final class FamilyPhoneRemoveClickListener implements View.OnClickListener {
	final FamilyPhoneNumberSettingActivity activity;
	private final FamilyPhoneNumberJsonModel model;

	FamilyPhoneRemoveClickListener(FamilyPhoneNumberSettingActivity activity, FamilyPhoneNumberJsonModel model) {
		this.activity = activity;
		this.model = model;
	}

	@Override
	public final void onClick(View view) {
		// remove(Object) drops the first equal element. A list that lacks the model is left
		// unchanged.
		activity.phoneNumbers.remove(model);
		activity.numberList.remove(model);
		activity.handler.sendEmptyMessage(1);
	}
}
