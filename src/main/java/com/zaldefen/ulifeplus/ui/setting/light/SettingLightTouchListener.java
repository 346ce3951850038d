/*
 * Any touch on the view it is attached to switches the presenter into repeat mode.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.view.MotionEvent;
import android.view.View;

class SettingLightTouchListener implements View.OnTouchListener {
    final SettingLightActivity activity;

    SettingLightTouchListener(SettingLightActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.presenter.setRepeat(true);
        // Returning false leaves the event unconsumed, so the view's own touch and click handling
        // still runs.
        return false;
    }
}
