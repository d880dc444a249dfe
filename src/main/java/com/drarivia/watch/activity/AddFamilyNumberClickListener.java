/*
 * Validates the name and number typed into one white-list row when its add button is clicked. The
 * first failing check shows a toast and stops. A number that passes every check and is not already
 * listed is wrapped in a new model and appended to two lists owned by the activity. The row is
 * then cleared, and the activity's handler is sent message 2.
 */
package com.drarivia.watch.activity;

import android.view.View;

import com.drarivia.watch.R;
import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;
import com.drarivia.watch.util.ToastUtil;
import com.drarivia.watch.view.ItemDeviceFamilyWhiteListView;

/**
 * Click handler for the add button of the white list page; validates the row's name and number,
 * then appends a new entry to both of the activity's lists.
 */
final class AddFamilyNumberClickListener implements View.OnClickListener {

    private final ItemDeviceFamilyWhiteListView itemView;
    final FamilyPhoneNumberSettingActivity activity;

    AddFamilyNumberClickListener(FamilyPhoneNumberSettingActivity activity,
                                 ItemDeviceFamilyWhiteListView itemView) {
        this.activity = activity;
        this.itemView = itemView;

    }

    @Override
    public final void onClick(final View view) {
        String name = itemView.getName();
        String number = itemView.getNumber();
        // Checks run in this order and stop at the first failure: blank name, blank number, fewer
        // than 11 characters after trimming, then the mobile-number test. For example,
        // "1380013800" has 10 characters, so it fails the length check.
        if (name.trim().length() <= 0) {
            ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_name_is_null));
        } else if (number.trim().length() <= 0) {
            ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_is_null));
        } else if (number.trim().length() < 11) {
            ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_less));
        } else {
            if(FamilyPhoneNumberSettingActivity.isMobileNumber(number)) {
                //判断是否在亲情号码中已存在
                boolean exist = false;
                // Only numberList is searched, by exact string equality with the number as typed.
                for (FamilyPhoneNumberJsonModel model : activity.numberList) {
                    if (model.getNumber().equals(number)) {
                        exist = true;
                        break;
                    }
                }
                if (exist) {
                    ToastUtil.show(activity.activityContext, activity.getString(R.string.prompt_number_already_exist));

                } else {
                    FamilyPhoneNumberJsonModel model = new FamilyPhoneNumberJsonModel(name,
                            number, "1", "0", "0");
                    // The same model instance is placed in both lists.
                    activity.whiteListNumbers.add(model);
                    activity.numberList.add(model);
                    itemView.setNameAndNumber("", "");

                    activity.handler.sendEmptyMessage(2);
                }
            }else{
                ToastUtil.show(activity.activityContext, activity.getString(R.string.family_number_is_not_mobile_number));
            }
        }

    }
}
