/*
 * Stream player used when saving from the device's TF record: the presenter passes it to startLive
 * and points its output at the save file. Only the decoded-data callback acts. When the
 * record-finish frame type arrives, it stops itself and, if a save file is set, reports the result
 * through the presenter on the UI thread.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.media.player.StreamPlayer;
import debug.log.core.impl.AppLogger;
import base.core.player.type.MediaFrameType;
import base.core.player.type.PlayRecordEvent;

class TfRecordPlayerCallback extends StreamPlayer {

    final SaveVideoPresenter presenter;

    TfRecordPlayerCallback(SaveVideoPresenter presenter, int productType) {
        super(productType);
        this.presenter = presenter;
    }

    @Override
    public void onStreamStart() {
    }

    @Override
    public void onDecodedData(MediaFrameType decType, byte[] data, String ext) {
        AppLogger.log(presenter.logTag, "onTFCallbackEvent >>> decType=" + decType);
        if (decType == MediaFrameType.TF_RECORD_FINISH) {
            stop();
            if (presenter.saveFile != null) {
                presenter.notifySaveResult(presenter.saveFile);
            }
        }
    }

    @Override
    public void onRecordEvent(PlayRecordEvent recordEvent, long data, long flag) {
        AppLogger.log(presenter.logTag, "onRecordCallback >>> type=" + recordEvent + ",data=" + data + ",flag=" + flag);
    }

    @Override
    public void onQualityChanged(int i) {
    }
}
