/*
 * Forwards a debounced click on a bound view to NvrSettingActivity.onViewClicked, passing the
 * clicked view through unchanged.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NvrSettingClickListenerB extends DebouncingOnClickListener {
  final NvrSettingActivity_ViewBinding binding;
  final NvrSettingActivity activity;

  NvrSettingClickListenerB(NvrSettingActivity_ViewBinding binding, NvrSettingActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * Reached through DebouncingOnClickListener.onClick, which skips clicks arriving before its
   * re-enable post has run.
   */
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
