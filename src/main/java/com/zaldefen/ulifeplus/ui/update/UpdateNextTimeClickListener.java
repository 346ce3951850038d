/*
 * Forwards clicks on the next-time button to UpdateActivity.onViewClicked, which closes the
 * screen; the debouncing base handles a rapid double tap only once.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateNextTimeClickListener extends DebouncingOnClickListener {
  final UpdateActivity_ViewBinding binding;
  final UpdateActivity activity;

  UpdateNextTimeClickListener(UpdateActivity_ViewBinding binding,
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
