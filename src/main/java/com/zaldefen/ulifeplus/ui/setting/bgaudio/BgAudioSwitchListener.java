/*
 * Passes each change of the setting item's switch to the activity's presenter, which stores it.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import com.zaldefen.ulifeplus.views.SettingItemView;

class BgAudioSwitchListener implements  SettingItemView.SettingItemCheckListener {
    final BgAudioActivity activity;

    BgAudioSwitchListener(BgAudioActivity activity) {
        this.activity = activity;
    }

    /**
     * The presenter is read at call time, so it must already be set when the user toggles the
     * switch.
     */
    @Override
    public void onItemCheckedChanged(SettingItemView settingItemView, boolean isChecked) {
        activity.presenter.setBgAudioEnabled(isChecked);
    }
}
