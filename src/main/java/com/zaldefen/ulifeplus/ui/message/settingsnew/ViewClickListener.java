/*
 * Debounced click handler that the view binding attaches to the back icon; each accepted click
 * calls the activity's onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ViewClickListener extends DebouncingOnClickListener {

    final MessageSettingsNewActivity_ViewBinding binding;
    final MessageSettingsNewActivity activity;

    ViewClickListener(MessageSettingsNewActivity_ViewBinding binding, MessageSettingsNewActivity target) {
        this.binding = binding;
        activity = target;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked();
    }
}
