/*
 * Passes debounced taps on the video tab to GalleryActivity.onViewClicked, which reloads the .mp4
 * list and marks the video icon selected.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoTabClickListener extends DebouncingOnClickListener {
  final GalleryActivity_ViewBinding binding;
  final GalleryActivity activity;

  VideoTabClickListener(GalleryActivity_ViewBinding binding, GalleryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
