/*
 * When run, stops the talkStream held by the given StreamTask.
 */
package com.zaldefen.media.player.talk;

class DelayedStopTask implements Runnable {
    final StreamTask player;

    DelayedStopTask(StreamTask streamTask) {
        this.player = streamTask;
    }

    @Override
    public void run() {
        this.player.talkStream.stop();
    }
}
