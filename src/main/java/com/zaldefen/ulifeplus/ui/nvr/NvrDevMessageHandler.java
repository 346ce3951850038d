package com.zaldefen.ulifeplus.ui.nvr;

import android.os.Handler;
import android.os.Message;

/**
 * Handles the delayed message 100, which sends the update request again without the loading dialog.
 */
class NvrDevMessageHandler extends Handler {
    final NvrDevActivity activity;

    NvrDevMessageHandler(NvrDevActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 100) {
            this.activity.presenter.requestUpdate(false);
        }
    }
}
