/*
 * AAC talk stream bound to a device connection, channel and sample rate type for the VR presenter;
 * results it receives are ignored.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.AacTalkStream;

import app.device.task.DeviceConnection;

class VrPresenterResultCallback extends AacTalkStream {
    private final VrPresenter presenter;

    VrPresenterResultCallback(VrPresenter presenter, DeviceConnection deviceConnection, int channelID, int sampleRateType) {
        super(deviceConnection, channelID, sampleRateType);
        this.presenter = presenter;
    }

    @Override
    public void onResult(DevResult result) {
    }
}
