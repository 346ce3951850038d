/*
 * Forwards each device result to the owning PlayerView's onDevResult, with the view as source. It
 * sits on a PcmTalkStream base whose constructor takes no object id.
 */
package com.zaldefen.media.player;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.PcmTalkStream;

import app.device.task.DeviceConnection;

class SimpleDevResultCallback extends PcmTalkStream {
    final PlayerView owner;

    SimpleDevResultCallback(PlayerView playerView, DeviceConnection connection, int streamType) {
        super(connection, streamType);
        owner = playerView;
    }

    @Override
    public void onResult(DevResult devResult) {
        owner.onDevResult(owner, devResult);
    }
}
