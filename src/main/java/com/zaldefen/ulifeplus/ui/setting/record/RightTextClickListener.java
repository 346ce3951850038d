/*
 * Forwards each debounced click on the right text, labelled save, to the activity's onClick, which
 * sends the current toggle state to the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RightTextClickListener extends DebouncingOnClickListener {
  final TFRecordActivity_ViewBinding binding;

  final TFRecordActivity activity;

  RightTextClickListener(TFRecordActivity_ViewBinding binding,
      TFRecordActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
