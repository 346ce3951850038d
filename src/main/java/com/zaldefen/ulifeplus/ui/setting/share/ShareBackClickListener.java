/*
 * Click listener for the share screen's back view. Each click that ButterKnife's debouncing base
 * class lets through calls onViewClicked, which finishes the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.share;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareBackClickListener extends DebouncingOnClickListener {
  final ShareActivity_ViewBinding binding;

  final ShareActivity activity;

  ShareBackClickListener(ShareActivity_ViewBinding binding, ShareActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked();
  }
}
