package com.drarivia.watch.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the family number page and the white list page, which are built ahead of time.
 */
final class FamilyPhonePagerAdapter extends PagerAdapter {
	final FamilyPhoneNumberSettingActivity activity;

	/**
	 * Held as given, so getCount follows the list's current size.
	 */
	private List<View> pages;

	FamilyPhonePagerAdapter(FamilyPhoneNumberSettingActivity activity, List<View> pages) {
		this.activity = activity;
		this.pages = pages;
	}

	/**
	 * The page view at position; page 0 is the family number view, page 1 the white list view.
	 */
	final View getPageView(int position) {
		return pages.get(position);
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Views are only detached, never rebuilt, so page content survives paging away and back.
		container.removeView(pages.get(position));
	}

	@Override
	public final int getCount() {
		return pages.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		container.addView(pages.get(position));
		// The view itself is the key, which isViewFromObject matches by identity.
		return pages.get(position);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
