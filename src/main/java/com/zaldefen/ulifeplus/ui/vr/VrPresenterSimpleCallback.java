/*
 * PCM talk stream bound to a device connection and channel for the VR presenter, with no sample
 * rate type; its results are ignored.
 */
package com.zaldefen.ulifeplus.ui.vr;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.talk.PcmTalkStream;

import app.device.task.DeviceConnection;

class VrPresenterSimpleCallback extends PcmTalkStream {
    private final VrPresenter presenter;

    VrPresenterSimpleCallback(VrPresenter presenter, DeviceConnection deviceConnection, int channelID) {
        super(deviceConnection, channelID);
        this.presenter = presenter;
    }

    @Override
    public void onResult(DevResult result) {
    }
}
