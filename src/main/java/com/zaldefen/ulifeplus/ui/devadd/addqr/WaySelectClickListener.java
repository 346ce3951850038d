/*
 * Handles the return choice in the failure dialog. It dismisses addFailDialog, then finishes the
 * QR scan screen and opens the screen for picking another way to add a device.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.view.View;

import com.zaldefen.ulifeplus.ui.devadd.wayn.AddWaySelectActivity;

class WaySelectClickListener implements View.OnClickListener {
    final AddQrScanActivity activity;

    WaySelectClickListener(AddQrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.addFailDialog.dismiss();
        activity.openActivityAndFinish(AddWaySelectActivity.class);
    }
}
