/*
 * Forwards update-button clicks to UpdateActivity.onViewClicked, which dispatches on the view id.
 * The ButterKnife debouncing base drops clicks that arrive before its posted re-enable runs, so a
 * quick double tap is handled once.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateActivityClickListener extends DebouncingOnClickListener {
  final UpdateActivity_ViewBinding binding;
  final UpdateActivity activity;

  UpdateActivityClickListener(UpdateActivity_ViewBinding binding,
      UpdateActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
