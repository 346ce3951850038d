package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import java.util.List;

/**
 * Screen side of the hour and minute picker.
 */
interface TimePickerView {

    /**
     * Fills both wheels and selects nowHour and nowMinute, which are indexes into the lists.
     */
    void setWheelData(List<String> hour, List<String> minute, int nowHour, int nowMinute);
}
