/*
 * Serves a fixed list of prebuilt guide page views to a ViewPager. A page is added to the
 * container when instantiated and removed when destroyed, and the view itself serves as the page
 * key. The list is used as passed in and never changed here.
 */
package com.drarivia.watch.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    private List<View> pages;

    public GuidePagerAdapter(GuideActivity guideActivity, List list) {
        super();
        this.activity = guideActivity;
        this.pages = list;
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
     */
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added, found again by position.
        container.removeView(this.pages.get(position));
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public final int getCount() {
        return this.pages.size();
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        container.addView(this.pages.get(position));
        // The view is returned as its own key, which isViewFromObject relies on.
        return this.pages.get(position);
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#isViewFromObject(android.view.View, java.lang.Object)
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // An identity comparison is enough because the key returned by instantiateItem is the page
        // view itself.
        return view == object;
    }
}
