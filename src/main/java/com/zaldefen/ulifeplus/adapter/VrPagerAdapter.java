/*
 * Serves a fixed list of ready-made page views to a ViewPager. instantiateItem attaches the page's
 * view to the container and returns that view as the page's key. isViewFromObject matches a view
 * to its key by identity, and destroyItem detaches the view again.
 */
package com.zaldefen.ulifeplus.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of ready-made views for a ViewPager, one view per page.
 */
public class VrPagerAdapter extends PagerAdapter {
    private final List<View> pageViews;

    public VrPagerAdapter(List<View> pageViews) {
        this.pageViews = pageViews;
    }

    @Override
    public int getCount() {
        return pageViews == null ? 0 : pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = pageViews.get(position);
        // A view that still has a parent is not added again, since addView throws for a child that
        // already has a parent.
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
