package com.zaldefen.ulifeplus.ui.nvr;

import base.core.player.type.PlayRecordEvent;

import com.zaldefen.media.player.nvr.NvrDecoderBase;

/**
 * Only the playback position callback is acted on here; decoded pictures go to the renderer
 * through NvrDecoderBase, and the other decoder callbacks do nothing.
 */
class PlayProgressCallback extends NvrDecoderBase {

    final BackPlayActivity activity;

    PlayProgressCallback(BackPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenModeChanged(int mode) {
    }

    @Override
    public void onPayloadType(int time) {
        // Negative times are dropped, so the seek bar and progress keep their last value.
        if (time < 0)
            return ;
        // Integer division truncates, so 65432 becomes 65; this unit matches what PlayTimeHandler
        // formats with formatSeconds.
        time = time / 1000;
        this.activity.mSeekBar.setProgress(time);
        this.activity.progress=time;
    }

    @Override
    public void onFirstFrame() {
    }

    @Override
    public void onRecordFrame(PlayRecordEvent event, long playedDuration, long totalDuration) {
    }

}
