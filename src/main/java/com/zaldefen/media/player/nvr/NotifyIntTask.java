/*
 * NvrDecoderImpl posts this to its view, so onStreamChanged runs on the UI thread with the screen
 * mode captured at construction.
 */
package com.zaldefen.media.player.nvr;

class NotifyIntTask implements Runnable {
    final NvrDecoderImpl parent;
    final int index;

    NotifyIntTask(NvrDecoderImpl nvrDecoderImpl, int screenMode) {
        this.parent = nvrDecoderImpl;
        this.index = screenMode;
    }

    @Override
    public void run() {
        this.parent.view.onStreamChanged(this.parent.view, this.index);
    }
}
