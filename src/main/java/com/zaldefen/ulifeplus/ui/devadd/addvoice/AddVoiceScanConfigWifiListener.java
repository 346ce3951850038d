/*
 * Failure dialog button on the voice scan screen that closes the dialog and replaces the scan
 * screen with Wi-Fi configuration.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.view.View;

class AddVoiceScanConfigWifiListener implements View.OnClickListener {
    final AddVoiceScanActivity activity;

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it is not left showing on a
        // finishing activity.
        activity.dialog.dismiss();
        activity.openActivityAndFinish(AddVoiceConfigWifiActivity.class);
    }

    AddVoiceScanConfigWifiListener(AddVoiceScanActivity activity) {
        this.activity = activity;
    }
}
