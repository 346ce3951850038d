/*
 * Forwards debounced clicks on the feedback back image to the activity's onViewClicked. The
 * binding reference is kept, but doClick never reads it.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
  final FeedbackActivity_ViewBinding binding;

  final FeedbackActivity activity;

  FeedbackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
