package com.zaldefen.ulifeplus.ui.nvr;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog and does nothing else to the settings
 * activity.
 */
class NvrSettingDismissClickListener implements DialogInterface.OnClickListener {
    final NvrSettingActivity activity;

    NvrSettingDismissClickListener(NvrSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
