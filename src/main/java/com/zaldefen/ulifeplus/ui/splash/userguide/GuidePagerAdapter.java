/*
 * Feeds a fixed list of ImageViews to a ViewPager. instantiateItem adds the view at a position and
 * returns that same view as the page key, so isViewFromObject can compare by identity, and
 * destroyItem removes it again.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {
	List<ImageView> pages;

	public GuidePagerAdapter(List<ImageView> pages) {
		this.pages = pages;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pages.get(position));
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getCount() {
		// A null list counts as zero pages.
		return pages == null ? 0 : pages.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = pages.get(position);
		container.addView(view);
		return view;
	}
}
