/*
 * Debounced handler for the cancel text; clicks go to TimePickerActivity.onViewClicked, which
 * closes the screen without setting a result.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePickerLeftClickListener extends DebouncingOnClickListener {
    final TimePickerActivity_ViewBinding binding;
    final TimePickerActivity activity;

    TimePickerLeftClickListener(TimePickerActivity_ViewBinding binding, TimePickerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view id lets onViewClicked pick the cancel branch.
        activity.onViewClicked(view);
    }
}
