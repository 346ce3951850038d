package com.zaldefen.ulifeplus.ui.signup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by the four sign-up inputs: after any change the sign-up button is re-evaluated.
 */
class ItemCheckedChangeListener implements TextWatcher {
    final SignUpActivity activity;

    ItemCheckedChangeListener(SignUpActivity activity) {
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
        activity.updateSignUpButton();
    }
}
