/*
 * Debounced click handler: the library base class drops rapid repeat taps, and doClick then calls
 * the Wi-Fi configuration activity's no-argument onClick, so which view was clicked is not passed
 * on.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddVoiceConfigWifiClickListener extends DebouncingOnClickListener {
    final AddVoiceConfigWifiActivity_ViewBinding binding;
    final AddVoiceConfigWifiActivity activity;

    @Override
    public void doClick(View view) {
        activity.onClick();
    }

    AddVoiceConfigWifiClickListener(AddVoiceConfigWifiActivity_ViewBinding binding, AddVoiceConfigWifiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
