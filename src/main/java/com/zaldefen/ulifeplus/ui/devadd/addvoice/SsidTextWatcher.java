package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the SSID field and lets the next-step button be pressed only while the field holds a
 * name (blank text disables it).
 */
class SsidTextWatcher implements TextWatcher {
    final AddVoiceConfigWifiActivity activity;

    SsidTextWatcher(AddVoiceConfigWifiActivity activity) {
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
        activity.mBtnAddDevNextStep.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
