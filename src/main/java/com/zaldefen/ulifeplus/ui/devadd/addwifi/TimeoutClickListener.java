/*
 * Debounced listener for the timeout text; it passes the view to onClick, which opens the failure
 * dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeoutClickListener extends DebouncingOnClickListener {
    final AddWifiActivity_ViewBinding binding;
    final AddWifiActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    TimeoutClickListener(AddWifiActivity_ViewBinding binding, AddWifiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
