/*
 * A StreamPlayer subclass tied to one PlayerView that turns decoder events into view updates.
 * Cache idle and cache full events set the connection's cache state for TF record streams, and
 * loading events drive the status panel. Other frames, record events and quality changes go on to
 * the view's own callbacks. Quality changes and play-start notices are posted to the view's
 * handler instead of running on the calling thread.
 */
package com.zaldefen.media.player;

import android.util.Log;

import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

import debug.log.core.impl.AppLogger;

/**
 * 播放器回调接口
 */
class PlayerCallbacks extends StreamPlayer {
    final PlayerView player;

    PlayerCallbacks(PlayerView player, int streamType, int channel) {
        super(streamType, channel);
        this.player = player;
    }

    @Override
    public void onQualityChanged(int quality) {
        // StatusRunnable applies the level on the handler's thread.
        player.handler.post(new StatusRunnable(this, quality));
    }

    @Override
    public void onDecodedData(MediaFrameType decType, byte[] data, String aiInfo) {
        Log.d("onTFCallbackEvent", "decType=" + decType + ", data" + data);
        // Cache state is sent only with a connection present and the TFRecStream type: idle sends
        // false and full sends true.
        if (MediaFrameType.TF_CACHE_BUF_IDLE == decType) {
            if ((player.deviceConnection != null) && (player.streamType == PlayerView.StreamType.TFRecStream)) {
                player.deviceConnection.setCacheState(player.channel, false);
            }
        } else if (MediaFrameType.TF_CACHE_BUF_FULL == decType) {
            if ((player.deviceConnection != null) && (player.streamType == PlayerView.StreamType.TFRecStream)) {
                player.deviceConnection.setCacheState(player.channel, true);
            }
        } else {
            if (MediaFrameType.REC_LOADING == decType) {
                player.statusPanel.setLoadingState(20);
            } else if (MediaFrameType.REC_LOAD_SUCCESS == decType) {
                player.statusPanel.setLoadingState(22);
            } else {
                player.onFrameData(player, decType, data, aiInfo);
            }
        }
    }

    @Override
    public void onRecordEvent(PlayRecordEvent recordEvent, long st, long dt) {
        player.recordTime = st;
        player.onStreamInfo(player, recordEvent, st, dt);
    }

    @Override
    public void onStreamStart() {
        AppLogger.log("play", "onViewPlay:videoStatus=" + player.videoStatus);
        // Only a status of 20 or 21, or a device camSwitchStatus of 1, moves the status to 22,
        // updates the panel and posts the play notice. Otherwise the view's playbackController has
        // its start flag reset.
        if ((player.videoStatus == 20) ||
                (player.videoStatus == 21) ||
                ((player.device != null) && (player.device.camSwitchStatus == 1))) {
            player.videoStatus = 22;
            player.statusPanel.setLoadingState(player.videoStatus);
            player.handler.post(new PlayStartRunnable(this));
        } else {
            player.playbackController.resetStartFlag();
        }
    }
}
