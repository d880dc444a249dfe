/*
 * Rebuilds the two pages of the family number screen from the activity's lists when asked by
 * message. Code 1 refills page 0 from phoneNumbers, and code 2 refills page 1 from
 * whiteListNumbers. Each case clears the page, binds every entry through the activity, and shows
 * the page's add control only to an admin while the list is below its maximum. The base handler
 * runs after every code.
 */
package com.drarivia.watch.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.drarivia.watch.http.json.FamilyPhoneNumberJsonModel;
import com.drarivia.watch.view.ItemDeviceFamilyPhoneView;
import com.drarivia.watch.view.ItemDeviceFamilyWhiteListView;

final class FamilyPhoneNumberHandler extends Handler {
    final FamilyPhoneNumberSettingActivity activity;

    FamilyPhoneNumberHandler(final FamilyPhoneNumberSettingActivity familyPhoneNumberSettingActivity)
    {
        this.activity = familyPhoneNumberSettingActivity;
    }

    @Override
    public final void handleMessage(final Message message)
    {
        switch (message.what)
        {
            default:
                break;
            case 1:
                // Page 0 of the adapter must be an ItemDeviceFamilyPhoneView, or this cast throws.
                final ItemDeviceFamilyPhoneView itemDeviceFamilyPhoneView = (ItemDeviceFamilyPhoneView) this.activity.adapter.getPageView(0);
                // The page is cleared first so that a rebuild never duplicates rows already shown.
                itemDeviceFamilyPhoneView.clearItems();
                if (this.activity.phoneNumbers != null && this.activity.phoneNumbers.size() > 0)
                {
                    final int size;
                    final int length = size = this.activity.phoneNumbers.size();
                    // Below the limit, the toggle follows admin status. For example, a limit of 10
                    // with 10 numbers takes the else branch and hides the toggle for everyone.
                    if(length < this.activity.phoneMaxCount) {
                        // Only an isAdmin value of exactly "1" counts as admin; null or any other
                        // value hides the toggle.
                        if (this.activity.isAdmin == null || !this.activity.isAdmin.equals("1")) {
                            itemDeviceFamilyPhoneView.setToggleVisibility(View.GONE);
                        } else {
                            itemDeviceFamilyPhoneView.setToggleVisibility(View.VISIBLE);
                        }
                    }else {
                        // Reaching the limit also hides the keyboard, which the white-list case
                        // does not do.
                        this.activity.hideKeyboard();
                        itemDeviceFamilyPhoneView.setToggleVisibility(View.GONE);
                    }
                        for (int i = 0; i < size; ++i) {
                            final FamilyPhoneNumberJsonModel familyPhoneNumberJsonModel = this.activity.phoneNumbers.get(i);
                            this.activity.bindPhoneView(itemDeviceFamilyPhoneView, familyPhoneNumberJsonModel);
                        }

                }else{
                    // A null or empty list binds no rows but still applies the admin rule to the
                    // toggle.
                    if (this.activity.isAdmin == null || !this.activity.isAdmin.equals("1")) {
                        itemDeviceFamilyPhoneView.setToggleVisibility(View.GONE);
                    } else {
                        itemDeviceFamilyPhoneView.setToggleVisibility(View.VISIBLE);
                    }
                }
                itemDeviceFamilyPhoneView.refresh();
                break;
            case 2:
                // Page 1 must be an ItemDeviceFamilyWhiteListView; its list is cleared before it
                // is rebuilt.
                final ItemDeviceFamilyWhiteListView itemDeviceFamilyWhiteListView = (ItemDeviceFamilyWhiteListView) this.activity.adapter.getPageView(1);
                itemDeviceFamilyWhiteListView.clearPhoneList();
                if (this.activity.whiteListNumbers != null && this.activity.whiteListNumbers.size() > 0)
                {

                    int size = this.activity.whiteListNumbers.size();
                    // This uses the same rule as the phone page. For example, a limit of 5 with 3
                    // entries shows settings to an admin only, and 5 entries hide them for all.
                    if (size < this.activity.whiteListMaxCount) {
                        if (this.activity.isAdmin == null || !this.activity.isAdmin.equals("1")) {
                            itemDeviceFamilyWhiteListView.setSettingsVisibility(View.GONE);
                        } else {
                            itemDeviceFamilyWhiteListView.setSettingsVisibility(View.VISIBLE);
                        }
                    } else {
                        itemDeviceFamilyWhiteListView.setSettingsVisibility(View.GONE);
                    }
                    for (int i = 0; i < size; ++i)
                    {
                        final FamilyPhoneNumberJsonModel familyPhoneNumberJsonModel2 = this.activity.whiteListNumbers.get(i);
                        this.activity.bindWhiteListView(itemDeviceFamilyWhiteListView, familyPhoneNumberJsonModel2);
                    }
                }else {
                    if (this.activity.isAdmin == null || !this.activity.isAdmin.equals("1")) {
                        itemDeviceFamilyWhiteListView.setSettingsVisibility(View.GONE);
                    } else {
                        itemDeviceFamilyWhiteListView.setSettingsVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        super.handleMessage(message);
    }
}
