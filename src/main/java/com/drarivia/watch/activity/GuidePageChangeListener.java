/*
 * Keeps the guide's indicator dots and start button in step with the ViewPager. On each page
 * change it marks only the dot at the new position as selected. It shows the start button only on
 * the last page, and only when the activity's isFirstIn flag is set; scroll callbacks do nothing.
 */
package com.drarivia.watch.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideActivity activity;

    GuidePageChangeListener(GuideActivity guideActivity) {
        this.activity = guideActivity;
    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int)
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int)
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /* (non-Javadoc)
     * @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int)
     */
    @Override
    public final void onPageSelected(int position) {

        // The page count is taken from dotsContainer, so it must hold exactly one child per page.
        for (int i = 0; i < this.activity.dotsContainer.getChildCount(); i++) {
            if (i == position) {
                this.activity.dotsContainer.getChildAt(i).setSelected(true);
            } else {
                this.activity.dotsContainer.getChildAt(i).setSelected(false);
            }
        }

        // Example with four dots: position 3 with isFirstIn true shows the button; positions 0 to
        // 2, or any position with isFirstIn false, hide it.
        if (position == this.activity.dotsContainer.getChildCount() - 1) {
            if (this.activity.isFirstIn) {
                this.activity.startButton.setVisibility(View.VISIBLE);
            } else {
                this.activity.startButton.setVisibility(View.GONE);
            }
        } else {
            this.activity.startButton.setVisibility(View.GONE);
        }
    }
}
