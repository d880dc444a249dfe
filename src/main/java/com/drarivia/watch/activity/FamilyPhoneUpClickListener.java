/*
 * Makes the tapped family number the single entry whose key_up flag is "1". It clears the flag on
 * every other entry and then refreshes the phone list view.
 */
package com.drarivia.watch.activity;

import android.view.View;
import android.widget.AdapterView;

import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;

final class FamilyPhoneUpClickListener implements AdapterView.OnItemClickListener
{
	final FamilyPhoneNumberSettingActivity activity;

	FamilyPhoneUpClickListener(FamilyPhoneNumberSettingActivity familyPhoneNumberSettingActivity)
	{
		this.activity = familyPhoneNumberSettingActivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
        final FamilyPhoneNumberJsonModel familyPhoneNumberJsonModel = this.activity.phoneNumbers.get(paramInt);

        // Tapping the entry that already holds "1" returns early, so no flags change and no
        // refresh happens.
        if (familyPhoneNumberJsonModel.getKey_up()!=null && familyPhoneNumberJsonModel.getKey_up().equals("1"))
            return;
        else{
            // The position indexes phoneNumbers directly, so the list and the rows must share one
            // order. For example, three numbers with position 2 tapped end as 0, 0, 1.
            for (int i = 0; i < this.activity.phoneNumbers.size() ; i++) {
                if (paramInt==i)
                    this.activity.phoneNumbers.get(i).setKey_up("1");
                else
                    this.activity.phoneNumbers.get(i).setKey_up("0");
            }
            this.activity.devicePhoneView.refresh();
        }
	}
}
