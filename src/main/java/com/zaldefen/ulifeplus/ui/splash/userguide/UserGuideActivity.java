/*
 * Full-screen user guide. initData passes the screen size to the presenter. The presenter builds
 * the pages and calls showPages back, and showPages connects the adapter, the dot indicator and
 * the listener for the start button. Tapping start calls finishGuide.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class UserGuideActivity extends BaseActivity<UserGuidePresenter> implements UserGuideView {

    ViewPager mViewPager;
    CircleIndicator mIndicator;
    Button mBtnStart;
    /**
     * UserGuidePageChangeListener reads the page count from this field.
     */
    GuidePagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFullScreen();
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData(Bundle bundle) {
        Point point = AppUtils.getScreenSize(this);
        presenter.setupPages(point.x, point.y);
    }

    public void onClick() {
        presenter.finishGuide();
    }

    @Override
    public void showPages(List<ImageView> pages) {
        adapter = new GuidePagerAdapter(pages);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        // Lets the indicator redraw its dots whenever the adapter's data changes.
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());

        mViewPager.addOnPageChangeListener(new UserGuidePageChangeListener(this));
    }

    
}
