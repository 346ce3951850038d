/*
 * Forwards a switch toggle from the adapter to the activity's presenter, passing the row position
 * and new state unchanged.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.suke.widget.SwitchButton;

class PushSwitchListener implements PushStatusAdapter.OnSwitchCheckedListener {

    final MessageSettingsNewActivity activity;

    PushSwitchListener(MessageSettingsNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwitchChanged(SwitchButton view, int position, boolean isChecked) {
        activity.presenter.updatePushStatus(position, isChecked);
    }
}
