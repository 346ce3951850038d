/*
 * Forwards a debounced click on a view bound by NvrSinglePlayActivity_ViewBinding to
 * NvrSinglePlayActivity.onViewClicked with that view.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NvrSinglePlayClickListenerE extends DebouncingOnClickListener {
  final NvrSinglePlayActivity_ViewBinding binding;
  final NvrSinglePlayActivity activity;

  NvrSinglePlayClickListenerE(NvrSinglePlayActivity_ViewBinding binding,
      NvrSinglePlayActivity activity) {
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
