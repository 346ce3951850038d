/*
 * Player recording callback that completes a download. When the finish event arrives, it stops
 * recording and playback, deletes the file at recordFile, rescans the path held in recordName and
 * reports the download done to the list presenter. Every other event is ignored, and so are both
 * numeric arguments.
 */
package com.zaldefen.ulifeplus.ui.backplay.file;

import com.obravia.avplayer.jni.AvPlayerCodec;
import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;

import base.core.player.BackPlayFilePresenter;
import base.core.player.type.PlayRecordEvent;
import debug.log.core.impl.AppLogger;

class RecordCallback implements AvPlayerCodec.OnRecCallBack {
    final BackPlayFileListPresenter presenter;
    final BackPlayFilePresenter playerPresenter;
    final File recordFile;
    final String recordName;

    RecordCallback(BackPlayFileListPresenter presenter, BackPlayFilePresenter playerPresenter,
                   File recordLocation, String url1) {
        this.presenter = presenter;
        this.playerPresenter = playerPresenter;
        this.recordFile = recordLocation;
        // recordName is a path string handed to FileUtils.scanFile, not a File.
        this.recordName = url1;
    }

    @Override
    public void recCallBack(PlayRecordEvent playRecordEvent, long l, long l1) {
        // Recording and playback are stopped and convertFile's loading dialog closed before recordFile is deleted.
        // Only after that is recordName rescanned and the download reported finished.
        if (PlayRecordEvent.AVRetPlayRecRecordFinish == playRecordEvent) {
            playerPresenter.stopRecord();
            playerPresenter.stop();
            presenter.showScanProgress();

            //删除录像文件
            boolean isDelete = recordFile.delete();
            // A failed delete is only logged; the scan and finishDownload still run.
            AppLogger.log("I_avplayer",
                    "del file::" + recordFile.getAbsolutePath() + "::" + isDelete);

            //更新本地的录像文件列表
            FileUtils.scanFile(presenter.activity, recordName);

            //下载成功
            presenter.finishDownload();
        }
    }
}
