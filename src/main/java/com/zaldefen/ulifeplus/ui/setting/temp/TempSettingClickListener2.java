/*
 * Second of four identical click listeners. After ButterKnife's debounce, doClick passes the
 * clicked view to TempSettingActivity.onViewClicked, and that method chooses what to do. The
 * binding field is held unused.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TempSettingClickListener2 extends DebouncingOnClickListener {
    final TempSettingActivity_ViewBinding binding;
    final TempSettingActivity activity;

    TempSettingClickListener2(TempSettingActivity_ViewBinding binding,
                              TempSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
