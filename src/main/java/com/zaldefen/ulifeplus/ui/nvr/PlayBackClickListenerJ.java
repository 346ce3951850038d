/*
 * Forwards a debounced click on a bound view to PlayBackActivity.onViewClicked with the clicked
 * view.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayBackClickListenerJ extends DebouncingOnClickListener {
  final PlayBackActivity_ViewBinding binding;
  final PlayBackActivity activity;

  PlayBackClickListenerJ(PlayBackActivity_ViewBinding binding, PlayBackActivity activity) {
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
