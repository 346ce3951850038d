/*
 * Debounced click handler that hands the clicked view to SaveVideoActivity.onViewClicked for
 * dispatch by view; DebouncingOnClickListener drops repeat clicks before doClick runs.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListenerC extends DebouncingOnClickListener {
    final SaveVideoActivity_ViewBinding binding;
    final SaveVideoActivity activity;

    ViewClickListenerC(SaveVideoActivity_ViewBinding binding, SaveVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
