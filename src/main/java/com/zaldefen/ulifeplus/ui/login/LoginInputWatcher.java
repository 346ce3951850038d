/*
 * Enables the login button only when the user name and password are both non-empty and the
 * password has at least eight characters, re-checking after every edit to either field.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zaldefen.ulifeplus.util.AppUtils;

class LoginInputWatcher implements TextWatcher {

	final LoginActivity activity;

	LoginInputWatcher(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Example: user name "a" with a seven-character password stays disabled; typing an eighth
		// character enables the button.
		if (AppUtils.anyEmpty(new TextView[]{activity.mEtUserName, activity.mEtPassword}) || activity.mEtPassword.length() < 8) {
			activity.mBtnLogin.setEnabled(false);
		} else {
			activity.mBtnLogin.setEnabled(true);
		}
	}
}
