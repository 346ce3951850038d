/*
 * A talk stream built from a connection, a stream type and an object id. It forwards each device
 * result it receives to the owning PlayerView's onDevResult and passes that view as the source.
 */
package com.zaldefen.media.player;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.AacTalkStream;

import app.device.task.DeviceConnection;

/**
 * 播放结果消息回调
 * 
 */
class DevResultCallback extends AacTalkStream {
    final PlayerView owner;

    DevResultCallback(PlayerView playerView, DeviceConnection connection, int streamType, int objectId) {
        super(connection, streamType, objectId);
        owner = playerView;
    }

    @Override
    public void onResult(DevResult devResult) {
        owner.onDevResult(owner, devResult);
    }
}
