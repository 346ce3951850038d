/*
 * A debounced click listener that routes accepted clicks to MessageCenterActivity.onViewClicked,
 * which decides the action from the clicked view.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

/**
 * 防抖点击，转发到MessageCenterActivity#onViewClicked
 */
class ViewClickListenerTwo extends butterknife.internal.DebouncingOnClickListener {
    final MessageCenterActivity_ViewBinding binding;
    final MessageCenterActivity activity;

    ViewClickListenerTwo(MessageCenterActivity_ViewBinding binding, MessageCenterActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The base class calls this only for clicks that get past its debounce check.
        activity.onViewClicked(view);
    }
}
