/*
 * Forwards debounced clicks on the verify code button to onViewClicked, whose btn_getVerifyCode
 * case passes the trimmed account to sendVerifyCode. The binding is never read.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdVerifyCodeClickListener extends DebouncingOnClickListener {
  final ForgetPwdActivity_ViewBinding binding;

  final ForgetPwdActivity activity;

  ForgetPwdVerifyCodeClickListener(ForgetPwdActivity_ViewBinding binding,
      ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
