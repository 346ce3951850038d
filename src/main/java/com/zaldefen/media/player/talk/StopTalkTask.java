/*
 * Deferred end of an AAC talk session: it stops the base task, then closes the file so its
 * contents are flushed, and only then passes the file path to startTalk with 0.
 */
package com.zaldefen.media.player.talk;

class StopTalkTask implements Runnable {
    final AacTalkStream owner;

    StopTalkTask(AacTalkStream aacStream) {
        this.owner = aacStream;
    }

    @Override
    public void run() {
        this.owner.stopBase();
        this.owner.closeOutput();
        this.owner.connection.startTalk(0, this.owner.tempAacPath);
    }
}
