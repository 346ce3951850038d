package app.download.task;

import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.util.List;

import debug.log.core.impl.AppLogger;

/**
 * Brings the recorded downloads back to a consistent state after a restart: downloads that were
 * waiting or running when the process ended are paused, and finished ones whose file is gone
 * are forgotten.
 */
public class DownloadRestorer {

    public static void restore(List<Progress> progressList) {
        DownloadManager manager = DownloadManager.getInstance();
        for (Progress progress : progressList) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.PAUSE;
                manager.replace(progress);
            } else if (progress.status == Progress.FINISH
                    && (progress.filePath == null || !new File(progress.filePath).exists())) {
                manager.delete(progress.tag);
            }
        }
        AppLogger.log("DownloadRestorer", "restored " + progressList.size() + " downloads");
    }
}
