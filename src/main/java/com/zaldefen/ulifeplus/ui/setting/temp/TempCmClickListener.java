/*
 * Click listener whose debouncing base calls doClick, which hands the clicked view to
 * TempSettingActivityCM.onViewClicked. The binding is stored but never read here.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TempCmClickListener extends DebouncingOnClickListener {
    final TempSettingActivityCM_ViewBinding binding;
    final TempSettingActivityCM cm;

    TempCmClickListener(TempSettingActivityCM_ViewBinding binding,
                        TempSettingActivityCM cm) {
        this.binding = binding;
        this.cm = cm;
    }

    @Override
    public void doClick(View p0) {
        cm.onViewClicked(p0);
    }
}
