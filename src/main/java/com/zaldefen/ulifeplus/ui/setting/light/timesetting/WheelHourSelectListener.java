/*
 * Logs each hour wheel selection and stores its position in the presenter as the hour.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import com.wx.wheelview.widget.WheelView;

import debug.log.core.impl.AppLogger;

class WheelHourSelectListener implements WheelView.OnWheelItemSelectedListener {

    final TimePickerActivity activity;

    WheelHourSelectListener(TimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, Object o) {
        AppLogger.log("TimePickerActivity", "mWheelViewHour >>> onItemSelected >>> position=" + position + " >>> Object=" + (String) o);
        // The position is the hour itself, because the presenter puts label "i H" at index i.
        activity.presenter.setHour(position);
    }
}
