package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the right-hand save text of the Wi-Fi screen. It calls
 * SetWifiActivity.onViewClicked.
 */
class SaveClickListener extends DebouncingOnClickListener {
    final SetWifiActivity_ViewBinding binding;
    final SetWifiActivity activity;

    SaveClickListener(SetWifiActivity_ViewBinding binding, SetWifiActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
