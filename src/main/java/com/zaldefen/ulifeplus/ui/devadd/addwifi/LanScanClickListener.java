/*
 * Debounced listener for the scan button; it passes the view to onClick, which starts the
 * connection again.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LanScanClickListener extends DebouncingOnClickListener {
    final AddWifiActivity_ViewBinding binding;
    final AddWifiActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    LanScanClickListener(AddWifiActivity_ViewBinding binding, AddWifiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
