/*
 * Dialog button action that asks the presenter to send the edited schedule to the device; it does
 * not close the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final SettingLightActivity activity;

    SaveClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.presenter.save();
    }
}
