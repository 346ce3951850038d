package com.zaldefen.ulifeplus.ui.nvr;

import android.content.DialogInterface;

/**
 * Starts the update after clearing any queued message 100.
 */
class NvrDevConfirmClickListener implements DialogInterface.OnClickListener {
    final NvrDevActivity activity;

    NvrDevConfirmClickListener(NvrDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Removing the message first keeps a stale one from sending the request a second time.
        activity.handler.removeMessages(100);
        activity.showProgress = true;
        activity.presenter.requestUpdate(true);
    }
}
