/*
 * Handles the Wi-Fi setup choice in the failure dialog. It closes the activity's addFailDialog
 * first, so the dialog is not left over a finishing activity, then swaps the QR scan screen for
 * the Wi-Fi configuration screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

class ConfigWifiClickListener implements View.OnClickListener {
    final AddQrScanActivity activity;

    ConfigWifiClickListener(AddQrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addFailDialog.dismiss();
        activity.openActivityAndFinish(ConfigWifiActivityCM.class);
    }
}
