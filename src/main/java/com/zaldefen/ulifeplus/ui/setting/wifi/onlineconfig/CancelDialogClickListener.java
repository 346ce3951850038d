/*
 * Closes the password dialog, through the activity's shared dialog field, when its cancel button
 * is pressed; nothing is sent to the device.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    private final ConfigWifiActivity activity;

    CancelDialogClickListener(ConfigWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
