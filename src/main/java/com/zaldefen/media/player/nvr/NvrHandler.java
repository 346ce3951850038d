/*
 * Runs two timed messages on the view's handler. The stop message pings the connection while the
 * view is active and ready, and re-posts itself every 15000 ms until isActive becomes false. The
 * start message changes videoStatus from 20 to 24 and shows that state, but only if the status is
 * still 20.
 */
package com.zaldefen.media.player.nvr;

import android.os.Handler;
import android.os.Message;

class NvrHandler extends Handler {
    final NvrPlayerView view;

    NvrHandler(NvrPlayerView view) {
        this.view = view;
    }

    public void handleMessage(Message msg) {
        if (msg.what == this.view.stopMessageId) {
            if (this.view.isActive && this.view.isReady && this.view.connection != null) {
                this.view.connection.sendPing(0);
            }
            if (this.view.isActive) {
                this.view.handler.sendEmptyMessageDelayed(this.view.stopMessageId, 15000);
            }
        } else if (msg.what == this.view.startMessageId && this.view.videoStatus == 20) {
            this.view.videoStatus = 24;
            this.view.streamController.setLoadingState(this.view.videoStatus);
        }
    }
}
