/*
 * Forwards each debounced back arrow click to the TF record activity's onClick, which calls
 * onBackPressed and so may save or prompt first.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
  final TFRecordActivity_ViewBinding binding;

  final TFRecordActivity activity;

  BackImgClickListener(TFRecordActivity_ViewBinding binding,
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
