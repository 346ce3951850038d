/*
 * Keeps the slider cursor image in step with the selected ViewPager page. Page 0 shows the first
 * block drawable and any other position shows the second. Scroll callbacks do nothing.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.projectnursery.smartcameraplus.R;

class VrPlayPageChangeListener implements ViewPager.OnPageChangeListener {
    private final VrPlayActivity activity;

    VrPlayPageChangeListener(VrPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Positions 1, 2 and higher all take the second drawable.
        if (position == 0) {
            activity.mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_1_normal);
        } else {
            activity.mCusorImg.setBackgroundResource(R.drawable.btn_sliding_block_2_normal);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
