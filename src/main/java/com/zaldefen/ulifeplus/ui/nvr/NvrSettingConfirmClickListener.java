/*
 * On confirm, closes the dialog, then asks the device event manager to remove the activity's
 * device, passing its id and the device's isOwn flag.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.DialogInterface;

class NvrSettingConfirmClickListener implements DialogInterface.OnClickListener {
    final NvrSettingActivity activity;

    NvrSettingConfirmClickListener(NvrSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.deviceEventManager.removeDevice(this.activity.deviceId, this.activity.device.isOwn);
    }
}
