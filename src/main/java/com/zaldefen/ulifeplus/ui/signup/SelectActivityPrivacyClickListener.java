/*
 * Passes debounced clicks on the privacy button to SelectActivity.onClick. That call runs
 * SelectActivityCM's override when the activity is that subclass, which openPage guarantees.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectActivityPrivacyClickListener extends DebouncingOnClickListener {
  final SelectActivity_ViewBinding binding;
  final SelectActivity activity;

  SelectActivityPrivacyClickListener(SelectActivity_ViewBinding binding,
      SelectActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onClick(p0);
  }
}
