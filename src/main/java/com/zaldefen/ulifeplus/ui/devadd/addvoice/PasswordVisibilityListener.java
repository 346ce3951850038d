/*
 * Switches the Wi-Fi password field between plain and masked text when a check box changes, then
 * moves the cursor to the end of the typed text.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final AddVoiceConfigWifiActivity activity;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText mEtWifiPsw;
        TransformationMethod TransformationMethodInstance;
        // Checked means show: HideReturnsTransformationMethod leaves the characters readable,
        // while PasswordTransformationMethod masks them.
        if (isChecked) {
            mEtWifiPsw = activity.mEtWifiPsw;
            TransformationMethodInstance = HideReturnsTransformationMethod.getInstance();
        } else {
            mEtWifiPsw = activity.mEtWifiPsw;
            TransformationMethodInstance = PasswordTransformationMethod.getInstance();
        }
        mEtWifiPsw.setTransformationMethod(TransformationMethodInstance);
        String pwd = activity.mEtWifiPsw.getText().toString().trim();
        // The position is the trimmed length, which can never exceed the full length, so
        // setSelection stays in range; for "abc  " it is 3, before the trailing spaces, and empty
        // text gives 0.
        int pos2 = TextUtils.isEmpty(pwd) ? 0 : pwd.length();
        activity.mEtWifiPsw.setSelection(pos2);
    }

    PasswordVisibilityListener(AddVoiceConfigWifiActivity activity) {
        this.activity = activity;
    }
}
