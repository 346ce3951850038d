/*
 * Relays a minute picked on the wheel to the presenter. The presenter stores it and then rebuilds
 * the second wheel, because the allowed seconds depend on the minute chosen.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.aigestudio.wheelpicker.WheelPicker;
import debug.log.core.impl.AppLogger;

class MinuteWheelListener implements WheelPicker.OnItemSelectedListener {

    final SaveVideoActivity activity;

    MinuteWheelListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        AppLogger.log("SaveVideoActivity", "mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + data);
        activity.presenter.setMinute((String) data);
        activity.presenter.reloadSecondWheelViewData();
    }
}
