/*
 * Forwards clicks on the back image to SignUpActivity.onViewClicked, which routes them by view id.
 * ButterKnife's debouncing base class filters out rapid repeat clicks before doClick runs.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackImgClickListener extends DebouncingOnClickListener {
  final SignUpActivity_ViewBinding binding;
  final SignUpActivity activity;

  BackImgClickListener(SignUpActivity_ViewBinding binding,
      SignUpActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View p0) {
    activity.onViewClicked(p0);
  }
}
