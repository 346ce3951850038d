/*
 * Forwards a device row's switch toggle from the adapter to the activity's presenter, which
 * records the new push state at that position.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.suke.widget.SwitchButton;

class SwitchChangeListener implements MessageSettingsAdapter.OnSwitchChangedListener {

    final MessageSettingsActivity activity;

    SwitchChangeListener(MessageSettingsActivity messageSettingsActivity) {
        activity = messageSettingsActivity;
    }
    @Override
    public void onSwitchChanged(SwitchButton button, int position, boolean isChecked) {
        activity.presenter.updatePushState(position,isChecked);
    }
}
