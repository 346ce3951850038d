/*
 * Click listener that the view binding attaches to back_img. After ButterKnife's debounce, it
 * passes the view to TimeSettingActivity.onViewClicked, which calls onBackPressed.
 */
package com.zaldefen.ulifeplus.ui.setting.time;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeBackClickListener extends DebouncingOnClickListener {
    final TimeSettingActivity_ViewBinding binding;
    final TimeSettingActivity activity;

    TimeBackClickListener(TimeSettingActivity_ViewBinding binding,
                          TimeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
