/*
 * Debounced click listener that passes each accepted click on a bound view to the activity's
 * onClick.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClick1 extends DebouncingOnClickListener {

    final BackPlayFileListActivity_ViewBinding binding;
    final BackPlayFileListActivity activity;

    ActivityClick1(BackPlayFileListActivity_ViewBinding binding, BackPlayFileListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
        // a burst of taps reaches onClick once.
        activity.onClick(p0);
    }
}
