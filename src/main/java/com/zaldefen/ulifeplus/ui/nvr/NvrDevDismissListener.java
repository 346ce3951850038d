/*
 * When the dialog is dismissed, removes any queued message 100, so the handler cannot send the
 * update request again, and clears showProgress.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.DialogInterface;

class NvrDevDismissListener implements DialogInterface.OnDismissListener {
    final NvrDevActivity activity;

    NvrDevDismissListener(NvrDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.handler.removeMessages(100);
        activity.showProgress = false;
    }
}
