/*
 * Forwards debounced taps on the back image to GalleryActivity.onViewClicked, whose back_img case
 * calls onBackPressed, so a tap first leaves edit mode if it is on.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final GalleryActivity_ViewBinding binding;
  final GalleryActivity activity;

  BackClickListener(GalleryActivity_ViewBinding binding, GalleryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
