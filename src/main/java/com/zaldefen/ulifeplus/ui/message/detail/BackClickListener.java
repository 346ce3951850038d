/*
 * Routes a debounced click on the detail screen's back image to the activity's shared
 * onViewClicked handler, which switches on the clicked view's id.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
  final MessageDetailActivity_ViewBinding binding;

  final MessageDetailActivity activity;

  BackClickListener(MessageDetailActivity_ViewBinding binding, MessageDetailActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onViewClicked(view);
  }
}
