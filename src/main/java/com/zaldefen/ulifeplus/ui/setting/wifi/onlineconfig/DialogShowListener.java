/*
 * When the password dialog appears, switches the page title to the set title and gives focus to
 * the password field of the dialog held by the activity.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.content.DialogInterface;

import com.projectnursery.smartcameraplus.R;

class DialogShowListener implements DialogInterface.OnShowListener {

    private final ConfigWifiActivity activity;

    DialogShowListener(ConfigWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        activity.mTextTitle.setText(activity.getString(R.string.wifi_setting_set_page_title));
        activity.dialog.findViewById(R.id.et_password).requestFocus();
    }
}
