/*
 * Debounced click listener that hands each accepted click on its bound view to the activity's
 * onClick.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActivityClick4 extends DebouncingOnClickListener {

    final BackPlayFileListActivity_ViewBinding binding;
    final BackPlayFileListActivity activity;

    ActivityClick4(BackPlayFileListActivity_ViewBinding binding, BackPlayFileListActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // Rapid repeat taps are filtered by DebouncingOnClickListener before this runs, so the
        // activity sees one click per burst.
        activity.onClick(p0);
    }
}
