/*
 * Reacts to the switch only when the presenter reports repeat mode: it then updates item
 * enablement and the all-days setting to the inverse of the switch state.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import com.suke.widget.SwitchButton;

import debug.log.core.impl.AppLogger;

class SettingLightSwitchListener implements SwitchButton.OnCheckedChangeListener {

    final SettingLightActivity activity;

    SettingLightSwitchListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // While isRepeat is false, toggling does nothing to the presenter or the item views.
        if (!activity.presenter.isRepeat()) {
            return;
        }
        AppLogger.log("onCheckedChanged", "isChecked=" + isChecked);
        // Checked gives false to both calls, and unchecked gives true.
        activity.updateEnabledState(!isChecked);
        activity.presenter.setAllDays(!isChecked);
    }
}
