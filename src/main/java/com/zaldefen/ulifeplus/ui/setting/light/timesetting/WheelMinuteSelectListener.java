/*
 * Logs each minute wheel selection and stores its position in the presenter as the minute.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.wx.wheelview.widget.WheelView;

import debug.log.core.impl.AppLogger;

class WheelMinuteSelectListener implements WheelView.OnWheelItemSelectedListener {

    final TimePickerActivity activity;

    WheelMinuteSelectListener(TimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object o) {
        AppLogger.log("TimePickerActivity", "mWheelViewMinute >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
        // The position equals the minute, since index i holds "i Min"; for example, position 45
        // stores 45.
        activity.presenter.setMinute(position);
    }
}
