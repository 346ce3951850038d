/*
 * NvrDecoderImpl posts this on the first frame, so its view reports onConnectChanged(true) on the
 * UI thread.
 */
package com.zaldefen.media.player.nvr;

class NotifyStateTask implements Runnable {
    final NvrDecoderImpl parent;

    NotifyStateTask(NvrDecoderImpl nvrDecoderImpl) {
        this.parent = nvrDecoderImpl;
    }

    @Override
    public void run() {
        this.parent.view.onConnectChanged(this.parent.view, true);
    }
}
