/*
 * Switches the password field between plain and masked text when the show-password checkbox
 * changes. It then puts the cursor after the trimmed text.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener{
    final SetWifiActivity activity;

    PasswordVisibilityListener(SetWifiActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When checked, the text is shown in plain form; when unchecked, each character is masked.
        activity.mEtWifiPsw.setTransformationMethod(
                isChecked?HideReturnsTransformationMethod.getInstance()
                        :PasswordTransformationMethod.getInstance());
        String psw = activity.mEtWifiPsw.getText().toString().trim();
        // Changing the transformation method can move the cursor, so it is placed again here. For
        // "abc" it goes to 3; for empty or blank text it goes to 0.
        activity.mEtWifiPsw.setSelection(TextUtils.isEmpty(psw)?0:psw.length());
    }
}
