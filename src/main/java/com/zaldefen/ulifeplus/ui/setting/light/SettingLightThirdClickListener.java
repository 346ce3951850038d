/*
 * Debounced click handler that sends clicks on its bound view to the activity's shared
 * onViewClicked.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingLightThirdClickListener extends DebouncingOnClickListener {

    final SettingLightActivity_ViewBinding binding;
    final SettingLightActivity activity;

    SettingLightThirdClickListener(SettingLightActivity_ViewBinding binding, SettingLightActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is passed on so the activity can branch on its id.
        activity.onViewClicked(view);
    }
}
