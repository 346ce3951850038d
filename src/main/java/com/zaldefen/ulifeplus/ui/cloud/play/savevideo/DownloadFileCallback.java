/*
 * Receives one result per downloaded cloud clip. Successes are counted on the presenter's shared
 * downloadedCount, and the merge starts once every clip in the list has arrived. A failure reports
 * the save result at once and returns false; all other calls return true.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.ulifeplus.data.cloud.entity.CloudPlayInfo;
import com.zaldefen.ulifeplus.util.CloudFileDownloadTask;

import java.io.File;
import java.util.List;

class DownloadFileCallback implements CloudFileDownloadTask.DownloadListener {
    final SaveVideoPresenter presenter;

    final List cloudPlayInfos;
    final File saveFile;
    final int totalTime;

    DownloadFileCallback(SaveVideoPresenter presenter, List cloudPlayInfos, File saveFile, int totalTime) {
        this.presenter = presenter;
        this.cloudPlayInfos = cloudPlayInfos;
        this.saveFile = saveFile;
        this.totalTime = totalTime;
    }

    @Override
    public boolean onFileDownload(boolean success, CloudPlayInfo cloudPlayInfo) {
        if (success) {
            presenter.downloadedCount++;
            // The merge fires only on the exact count, so downloadedCount must be zero when each
            // download run starts.
            if (presenter.downloadedCount == cloudPlayInfos.size()) {
                presenter.mergeFile(saveFile, totalTime, cloudPlayInfos);
            }
        } else {
            presenter.notifySaveResult(saveFile);
            return false;
        }
        return true;
    }
}
