/*
 * Turns taps on rows of the day list into presenter toggles, but only while the activity's
 * mSwitchButton is unchecked.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SettingLightItemClickListener implements LightAdapter.OnItemClickListener2 {

    final SettingLightActivity activity;

    SettingLightItemClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position, RecyclerView.ViewHolder holder) {
        // While the switch is checked, row taps are ignored; SettingLightSwitchListener also
        // disables the items in that state.
        if (!activity.mSwitchButton.isChecked()) {
            // The adapter position is used directly as the day index.
            activity.presenter.toggleDay(position);
        }
    }
}
