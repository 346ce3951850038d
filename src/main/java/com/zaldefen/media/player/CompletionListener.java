/*
 * When the shared AudioPlayer's MediaPlayer finishes, this releases it so a finished sound does
 * not keep the player.
 */
package com.zaldefen.media.player;

import android.media.MediaPlayer;

/**
 * 播放完成监听
 *
 */
class CompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPlayer owner;

    CompletionListener(AudioPlayer audioPlayer) {
        owner = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.release();
    }
}
