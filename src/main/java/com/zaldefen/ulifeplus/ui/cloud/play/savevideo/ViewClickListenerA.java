/*
 * Debounced click handler that passes the clicked view to SaveVideoActivity.onViewClicked, where
 * the activity tells the controls apart; repeat clicks are dropped by DebouncingOnClickListener.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListenerA extends DebouncingOnClickListener {
    final SaveVideoActivity_ViewBinding binding;
    final SaveVideoActivity activity;

    ViewClickListenerA(SaveVideoActivity_ViewBinding binding, SaveVideoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }
}
