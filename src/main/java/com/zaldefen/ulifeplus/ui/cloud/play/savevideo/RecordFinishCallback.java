/*
 * Receives recording events from the player codec and logs each one with both numeric arguments.
 * Only AVRetPlayRecRecordFinish leads anywhere: it passes the file given at construction to the
 * presenter's notifySaveResult. Every other event ends after the log line.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.obravia.avplayer.jni.AvPlayerCodec;

import base.core.player.type.PlayRecordEvent;
import debug.log.core.impl.AppLogger;

import java.io.File;

class RecordFinishCallback implements AvPlayerCodec.OnRecCallBack {
    final File file;
    final SaveVideoPresenter presenter;

    RecordFinishCallback(SaveVideoPresenter presenter, File file) {
        this.presenter = presenter;
        this.file = file;
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long l, long l2) {
        AppLogger.log("CloudSaveVideoPresenter", "recCallBack >>> type = " + playRecordEvent + ";data=" + l + ";flag=" + l2);
        switch (playRecordEvent) {
            case AVRetPlayRecRecordFinish:
                presenter.notifySaveResult(file);
                break;
        }
    }
}
