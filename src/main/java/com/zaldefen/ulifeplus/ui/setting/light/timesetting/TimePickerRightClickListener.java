/*
 * Debounced handler for the done text; clicks go to TimePickerActivity.onViewClicked, which stores
 * the result and closes the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimePickerRightClickListener extends DebouncingOnClickListener {
    final TimePickerActivity_ViewBinding binding;
    final TimePickerActivity activity;

    TimePickerRightClickListener(TimePickerActivity_ViewBinding binding, TimePickerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The view id lets onViewClicked pick the done branch.
        activity.onViewClicked(view);
    }
}
