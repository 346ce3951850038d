/*
 * Passes a second picked on the wheel to the presenter, which stores it and refreshes the mm:ss
 * duration text. Unlike the minute listener, it leaves the wheel lists unchanged.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.aigestudio.wheelpicker.WheelPicker;
import debug.log.core.impl.AppLogger;

class SecondWheelListener implements WheelPicker.OnItemSelectedListener {

    final SaveVideoActivity activity;

    SecondWheelListener(SaveVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        AppLogger.log("SaveVideoActivity", "mWheelViewSecond >>> onItemSelected >>> position=" + position + " >>> Object=" + data);
        activity.presenter.setSecond((String) data);
    }


}
