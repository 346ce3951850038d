/*
 * Passes debounced taps on the title bar's right-hand text to GalleryActivity.onViewClicked, which
 * switches edit mode on or off.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final GalleryActivity_ViewBinding binding;
  final GalleryActivity activity;

  RightTextClickListener(GalleryActivity_ViewBinding binding, GalleryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
