/*
 * Shows the start button only on the last guide page. With three pages, selecting position 2 makes
 * it visible, and going back to 1 hides it.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.support.v4.view.ViewPager;
import android.view.View;

class UserGuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final UserGuideActivity activity;


    UserGuidePageChangeListener(UserGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The last index is count minus 1. The adapter has to be set before any page is selected.
        if (position == activity.adapter.getCount() - 1) {
            if (activity.mBtnStart.isShown())
                return;
            activity.mBtnStart.setVisibility(View.VISIBLE);
        } else {
            // Pages other than the last hide the button only if it is currently shown.
            if (activity.mBtnStart.isShown()) {
                activity.mBtnStart.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
