/*
 * Forwards each click on its bound view to MainActivity.onClick; ButterKnife's debouncing base
 * class skips clicks that come before it re-enables itself.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.view.View;

class MainClickListener5 extends butterknife.internal.DebouncingOnClickListener {
    final MainActivity_ViewBinding binding;
    final MainActivity activity;

    MainClickListener5(MainActivity_ViewBinding binding, MainActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
