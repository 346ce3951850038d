/*
 * Debounced listener for the back image; it passes the view to the activity's onClick, which
 * finishes the screen for this id.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackClickListener extends DebouncingOnClickListener {
    final AddWifiActivity_ViewBinding binding;
    final AddWifiActivity activity;


    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }

    BackClickListener(AddWifiActivity_ViewBinding binding, AddWifiActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
