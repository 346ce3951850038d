/*
 * Forwards debounced clicks on the login button to LoginActivity.onViewClicked, which hands the
 * trimmed user name and password to LoginPresenter.login.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity_ViewBinding binding;

  final LoginActivity activity;

  LoginClickListener(LoginActivity_ViewBinding binding, LoginActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
