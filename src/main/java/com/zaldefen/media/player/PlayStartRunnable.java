/*
 * Posted to the view's handler when a stream starts. It reports a successful play through
 * onDevPlay(view, true).
 */
package com.zaldefen.media.player;

/**
 * 播放开始执行的任务
 * 
 */
class PlayStartRunnable implements Runnable {
    final PlayerCallbacks owner;

    PlayStartRunnable(PlayerCallbacks playerCallbacks) {
        owner = playerCallbacks;
    }

    @Override
    public void run() {
        owner.player.onDevPlay(owner.player, true);
    }
}
