/*
 * Swaps the slider image's background each time the pager selects a page, so the image shows which
 * of the two pages is current.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.support.v4.view.ViewPager;

import com.projectnursery.smartcameraplus.R;

/**
 * Slider image of the demo screen's two control pages.
 */
class VrPageChangeListener implements ViewPager.OnPageChangeListener {
    private final VrDemoActivity activity;

    VrPageChangeListener(VrDemoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 gets the first drawable; every other position, such as 1, gets the second.
        if (position == 0) {
            activity.mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_1_normal);
        } else {
            activity.mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_2_normal);
        }
    }

    /**
     * Scrolling leaves the image as it is; only a page selection changes it.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
