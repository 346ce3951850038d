/*
 * Forwards a click on a bound playback view to the activity's onViewClicked; the
 * DebouncingOnClickListener base class drops further clicks until the current frame has passed.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BackPlayClickListener extends DebouncingOnClickListener {
    final BackPlayActivity_ViewBinding binding;
    final BackPlayActivity activity;

    BackPlayClickListener(BackPlayActivity_ViewBinding binding, BackPlayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
