/*
 * Debounced handler for the back image: each accepted click calls the activity's onViewClicked,
 * which runs onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * an implementation of {@link DebouncingOnClickListener}
 */
class WebPageBackClickListener extends DebouncingOnClickListener {
    private final WebPageActivity_ViewBinding binding;
    private final WebPageActivity activity;

    WebPageBackClickListener(WebPageActivity_ViewBinding binding, WebPageActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Quick repeated taps are dropped by the base class before they reach this method.
     */
    @Override
    public void doClick(View view) {
        activity.onViewClicked();
    }
}
