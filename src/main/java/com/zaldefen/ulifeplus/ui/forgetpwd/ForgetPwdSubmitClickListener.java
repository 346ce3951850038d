/*
 * Forwards debounced clicks on the submit button to onViewClicked, whose btn_submit case passes
 * the four trimmed fields to resetPassword. The binding is stored but never read.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdSubmitClickListener extends DebouncingOnClickListener {
  final ForgetPwdActivity_ViewBinding binding;

  final ForgetPwdActivity activity;

  ForgetPwdSubmitClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
