/*
 * Debounced click handler that passes each accepted click, with the clicked view, to the VR play
 * activity's onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * an implementation of {@link DebouncingOnClickListener}
 */
class VrPlayClickListenerOne extends DebouncingOnClickListener {
    private final VrPlayActivity_ViewBinding binding;
    private final VrPlayActivity activity;

    VrPlayClickListenerOne(VrPlayActivity_ViewBinding binding, VrPlayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * The debouncing base class drops clicks that follow an accepted one too closely, so only
     * accepted clicks get here.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
