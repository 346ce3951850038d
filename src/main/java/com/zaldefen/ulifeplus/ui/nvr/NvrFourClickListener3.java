/*
 * Routes clicks on a bound view to the activity's onViewClicked, with repeated clicks inside one
 * frame filtered out by the DebouncingOnClickListener parent.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NvrFourClickListener3 extends DebouncingOnClickListener {
    final NvrFourActivity_ViewBinding binding;
    final NvrFourActivity activity;

    NvrFourClickListener3(NvrFourActivity_ViewBinding binding, NvrFourActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
