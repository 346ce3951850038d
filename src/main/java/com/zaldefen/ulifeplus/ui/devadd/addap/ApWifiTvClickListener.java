/*
 * Debounced click handler for the Wi-Fi text view of the connect screen. It hands the clicked view
 * to ConnectDeviceActivity.onViewClicked, which switches on the view id to decide whether to move
 * on.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApWifiTvClickListener extends DebouncingOnClickListener {
    final ConnectDeviceActivity_ViewBinding binding;
    final ConnectDeviceActivity activity;

    ApWifiTvClickListener(ConnectDeviceActivity_ViewBinding binding, ConnectDeviceActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
