/*
 * Switches the password field between plain and masked text as the show-password box is checked
 * and unchecked.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    private final ConfigWifiActivity activity;
    private final EditText passwordInput;

    PasswordVisibilityListener(ConfigWifiActivity activity, EditText passwordInput) {
        this.activity = activity;
        this.passwordInput = passwordInput;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        passwordInput.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Moves the cursor to the end of the text, so typing continues after the last character
        // once the transformation changes.
        passwordInput.setSelection(passwordInput.getText().length());
    }
}
