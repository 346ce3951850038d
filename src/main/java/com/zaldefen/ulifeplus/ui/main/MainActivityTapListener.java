/*
 * Debounced tap handler for a MainActivity view: Butter Knife's base drops rapid repeat taps, and
 * each accepted tap is passed to MainActivity.onClick with the tapped view.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityTapListener extends DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity target;

    MainActivityTapListener(MainActivity_ViewBinding binding, MainActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View source) {
        target.onClick(source);
    }
}
