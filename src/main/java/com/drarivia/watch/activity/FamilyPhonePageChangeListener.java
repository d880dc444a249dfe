/*
 * Keeps the tab highlight in line with the pager. Selecting page 0 highlights the first tab and
 * any other page highlights the second, while scroll callbacks do nothing.
 */
package com.drarivia.watch.activity;

import android.support.v4.view.ViewPager;

final class FamilyPhonePageChangeListener implements ViewPager.OnPageChangeListener
{
	final FamilyPhoneNumberSettingActivity activity;

	FamilyPhonePageChangeListener(FamilyPhoneNumberSettingActivity familyPhoneNumberSettingActivity)
	{
		this.activity = familyPhoneNumberSettingActivity;
	}

	@Override
	public final void onPageScrollStateChanged(int paramInt)
	{
	}

	@Override
	public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
	{
	}

	@Override
	public final void onPageSelected(int paramInt)
	{
		// Any index other than 0, not only 1, selects the second tab.
		if (paramInt == 0)
			this.activity.highlightFirstTab();
		else
			this.activity.highlightSecondTab();
	}
}
