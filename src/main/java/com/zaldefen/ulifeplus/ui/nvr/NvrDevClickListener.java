/*
 * Routes a click on a bound device-screen view to the activity's onViewClicked. Clicks that repeat
 * within one frame are filtered out by the debouncing base class.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NvrDevClickListener extends DebouncingOnClickListener {
    final NvrDevActivity_ViewBinding binding;
    final NvrDevActivity activity;

    NvrDevClickListener(NvrDevActivity_ViewBinding binding, NvrDevActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
