/*
 * A debounced listener created with the device-settings binding; each accepted click is handed to
 * the activity's onClick method.
 */
package com.zaldefen.ulifeplus.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DevSettingClickListener5 extends DebouncingOnClickListener {

    final DevSettingActivity_ViewBinding binding;

    final DevSettingActivity activity;

    DevSettingClickListener5(DevSettingActivity_ViewBinding binding, DevSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * This keeps no state between clicks; only the debouncing base decides which taps get through.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
