/*
 * Connects decoder events to the owning NvrPlayerView. The first frame sets status 22, marks the
 * view ready and active, starts the keep-alive cycle and posts a connect notice. Screen-mode
 * changes are stored on the view and posted to it, and record events update lastActionTime.
 */
package com.zaldefen.media.player.nvr;

import base.core.player.type.PlayRecordEvent;

class NvrDecoderImpl extends NvrDecoderBase {
    final NvrPlayerView view;

    NvrDecoderImpl(NvrPlayerView playerView) {
        this.view = playerView;
    }

    @Override
    public void onPayloadType(int payloadType) {
    }

    @Override
    public void onFirstFrame() {
        this.view.videoStatus = 22;
        this.view.streamController.setLoadingState(this.view.videoStatus);
        // the playing channel keeps the NVR's connection alive (NvrHandler) until stopPlayback
        this.view.isReady = this.view.isActive = true;
        // Removing pending stop messages first means only one keep-alive cycle runs in NvrHandler,
        // which re-arms itself every 15 s.
        this.view.handler.removeMessages(this.view.stopMessageId);
        this.view.handler.sendEmptyMessage(this.view.stopMessageId);
        this.view.post(new NotifyStateTask(this));
    }

    @Override
    public void onRecordFrame(PlayRecordEvent e, long time, long recordLen) {
        this.view.lastActionTime = time;
    }

    @Override
    public void onScreenModeChanged(int screenMode) {
        this.view.screenMode = screenMode;
        this.view.post(new NotifyIntTask(this, screenMode));
    }
}
