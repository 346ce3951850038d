package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

/**
 * Handles the Wi-Fi setup button in the failure dialog. It dismisses the shared dialog, then opens
 * the Wi-Fi configuration screen and finishes the bind screen.
 */
class ConfigWifiClickListener implements View.OnClickListener{
    final BindDeviceActivity activity;

    ConfigWifiClickListener(BindDeviceActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.openActivityAndFinish(ConfigWifiActivityCM.class);

    }
}
