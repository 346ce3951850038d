/*
 * Dialog button action that closes the light settings screen, discarding edits.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final SettingLightActivity activity;

    CloseClickListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
