package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the next button of the description screen. It calls
 * DescriptionActivity.onViewClicked, which opens the connect screen.
 */
class NextButtonClickListener extends DebouncingOnClickListener {
    final DescriptionActivity_ViewBinding binding;
    final DescriptionActivity activity;

    NextButtonClickListener(DescriptionActivity_ViewBinding binding, DescriptionActivity activity) {
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
