/*
 * Debounced tap handler for a MainActivityCM view: rapid repeat taps are dropped by Butter Knife's
 * base, and each accepted tap goes to MainActivityCM.onClick with the tapped view.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityCmTapListener extends DebouncingOnClickListener {
    final MainActivityCM_ViewBinding binding;
    final MainActivityCM target;

    MainActivityCmTapListener(MainActivityCM_ViewBinding binding, MainActivityCM target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View source) {
        target.onClick(source);
    }
}
