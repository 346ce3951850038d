/*
 * Debounced click listener that forwards each accepted click on its bound view to the activity's
 * onClick.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClick3 extends DebouncingOnClickListener {

    final BackPlayFileListActivity_ViewBinding binding;
    final BackPlayFileListActivity activity;

    ActivityClick3(BackPlayFileListActivity_ViewBinding binding, BackPlayFileListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // Repeated taps are dropped by the debouncing base class until the main thread re-enables
        // clicks, so only one reaches onClick.
        activity.onClick(p0);
    }
}
