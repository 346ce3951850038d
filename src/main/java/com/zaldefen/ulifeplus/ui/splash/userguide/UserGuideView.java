/*
 * View contract for the guide, which receives the page image views built by the presenter.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.widget.ImageView;

import java.util.List;

interface UserGuideView {

	void showPages(List<ImageView> list);
}
