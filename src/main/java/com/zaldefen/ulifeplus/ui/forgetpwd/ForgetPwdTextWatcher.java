/*
 * Keeps the submit button disabled whenever AppUtils.anyEmpty finds an empty field among the
 * account, code and both password fields, and enabled otherwise. It re-checks all four fields
 * after every edit to any field it is registered on.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class ForgetPwdTextWatcher implements TextWatcher {
  final ForgetPwdActivity activity;

  ForgetPwdTextWatcher(ForgetPwdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void afterTextChanged(Editable s) {
    if (AppUtils.anyEmpty(new TextView[]{activity.mEtAccount, activity.mEtverifyCode, activity.mEtInputPwd, activity.mEtInputPwdAgain})) {
      activity.mBtnSubmit.setEnabled(false);
    } else {
      activity.mBtnSubmit.setEnabled(true);
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }
}
