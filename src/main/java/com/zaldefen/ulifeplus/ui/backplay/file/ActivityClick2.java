/*
 * Debounced click listener that passes each accepted click on a bound view to the activity's
 * shared onClick handler.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClick2 extends DebouncingOnClickListener {
    final BackPlayFileListActivity_ViewBinding binding;
    final BackPlayFileListActivity activity;

    ActivityClick2(BackPlayFileListActivity_ViewBinding binding, BackPlayFileListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The activity's onClick receives the view itself, so it can tell which bound control was
        // tapped.
        activity.onClick(p0);
    }
}
