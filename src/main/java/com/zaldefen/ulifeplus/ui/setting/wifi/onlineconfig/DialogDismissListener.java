/*
 * Puts the page title back to the list title whenever the password dialog closes, by any route,
 * undoing DialogShowListener.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.content.DialogInterface;

import com.projectnursery.smartcameraplus.R;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    private final ConfigWifiActivity activity;

    DialogDismissListener(ConfigWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.mTextTitle.setText(activity.getString(R.string.wifi_setting_config_page_title));
    }
}
