/*
 * Forwards debounced clicks on the back image to onViewClicked, which matches the back_img id and
 * calls onBackPressed. The stored binding is never read.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdBackClickListener extends DebouncingOnClickListener {
  final ForgetPwdActivity_ViewBinding binding;

  final ForgetPwdActivity activity;

  ForgetPwdBackClickListener(ForgetPwdActivity_ViewBinding binding, ForgetPwdActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
