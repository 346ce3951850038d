/*
 * Failure dialog button that closes the dialog and replaces the Wi-Fi adding screen with the Wi-Fi
 * configuration screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.configwifi.ConfigWifiActivityCM;

class ConfigWifiClickListener implements View.OnClickListener {

    final AddWifiActivity activity;

    @Override
    public void onClick(View view) {
        activity.failureDialog.dismiss();
        activity.openActivityAndFinish(ConfigWifiActivityCM.class);
    }

    ConfigWifiClickListener(AddWifiActivity activity) {
        this.activity = activity;
    }
}
