/*
 * Debounced click handler forwarding its view to SaveVideoActivity.onViewClicked, which decides
 * the action from the view; DebouncingOnClickListener filters rapid repeat clicks first.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListenerB extends DebouncingOnClickListener {
    final SaveVideoActivity_ViewBinding binding;
    final SaveVideoActivity activity;

    ViewClickListenerB(SaveVideoActivity_ViewBinding binding, SaveVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
