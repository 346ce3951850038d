/*
 * When run, schedules the view's start message on its handler 500 ms later; NvrHandler acts on it
 * only if videoStatus is still 20.
 */
package com.zaldefen.media.player.nvr;

class DelayedMessageTask implements Runnable {
    final NvrPlayerView view;

    DelayedMessageTask(NvrPlayerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.handler.sendEmptyMessageDelayed(this.view.startMessageId, 500);
    }
}
