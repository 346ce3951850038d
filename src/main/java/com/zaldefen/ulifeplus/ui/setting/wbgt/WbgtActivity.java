/*
 * Hosts three alarm-setting pages in a ViewPager and keeps a title and three indicator images in
 * step with the visible page. initData builds the page list in the order WbgtFragment,
 * TempFragment, HumFragment and gives it to WbgtPagerAdapter. It then registers the activity as
 * the page-change listener. onPageSelected maps the page index to a title string and selects the
 * matching indicator. WbgtActivity_ViewBinding supplies the pager, title and images, and initData
 * dereferences them, so they must be bound before it runs.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.List;

public class WbgtActivity extends BaseActivity<WbgtPresenter> implements WbgtView, ViewPager.OnPageChangeListener {

    /**
     * List order is page order: positions 0, 1 and 2 in onPageSelected and in the adapter refer to
     * entries 0, 1 and 2 here.
     */
    List<Fragment> mFragments;

    TextView mTextTitle;
    ImageView mIvWbgt2;
    ImageView mIvWbgt1;
    ImageView mIvWbgt3;
    ViewPager mViewPager;

    Fragment wbgtFragment;
    Fragment tempFragment;
    Fragment humFragment;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wbgt;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragments = new ArrayList<>();
        wbgtFragment = new WbgtFragment();
        tempFragment = new TempFragment();
        humFragment = new HumFragment();
        mFragments.add(wbgtFragment);
        mFragments.add(tempFragment);
        mFragments.add(humFragment);
        // The adapter reads mFragments directly, so the list is filled before setAdapter queries
        // its count.
        WbgtPagerAdapter pagerAdapter = new WbgtPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        //初始化Title
        mTextTitle.setText(R.string.wbgt);
        // Set by hand because ViewPager fires onPageSelected only when the item changes, and
        // setCurrentItem(0) on a new pager at 0 does not change it.
        mIvWbgt1.setSelected(true);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // All three indicators are cleared first so only the new page's one ends up selected; a
        // position outside 0 to 2 leaves all three cleared and the title unchanged.
        mIvWbgt1.setSelected(false);
        mIvWbgt2.setSelected(false);
        mIvWbgt3.setSelected(false);
        switch (position) {
            case 0:
                mTextTitle.setText(R.string.wbgt);
                mIvWbgt1.setSelected(true);
                break;
            case 1:
                mTextTitle.setText(R.string.temp_alarm);
                mIvWbgt2.setSelected(true);
                break;
            case 2:
                mTextTitle.setText(R.string.humidity_alarm);
                mIvWbgt3.setSelected(true);
                break;
        }
    }

    //Adapter
    class WbgtPagerAdapter extends FragmentPagerAdapter {
        public WbgtPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
