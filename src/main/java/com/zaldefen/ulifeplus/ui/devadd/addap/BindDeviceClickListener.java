package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the timeout text view. It calls BindDeviceActivity.onViewClicked,
 * which shows the Wi-Fi failure dialog.
 */
class BindDeviceClickListener extends DebouncingOnClickListener {
    final BindDeviceActivity_ViewBinding binding;
    final BindDeviceActivity activity;

    BindDeviceClickListener(BindDeviceActivity_ViewBinding binding, BindDeviceActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
