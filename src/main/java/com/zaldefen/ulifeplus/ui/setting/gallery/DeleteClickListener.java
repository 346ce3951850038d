/*
 * Passes debounced taps on the delete button to GalleryActivity.onViewClicked, which has the
 * presenter delete every selected file and then leaves edit mode.
 */
package com.zaldefen.ulifeplus.ui.setting.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final GalleryActivity_ViewBinding binding;
  final GalleryActivity activity;

  DeleteClickListener(GalleryActivity_ViewBinding binding, GalleryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
