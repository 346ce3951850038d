package com.zaldefen.ulifeplus.ui.webpage;

import java.util.TimerTask;

/**
 * PDF文件删除任务
 */
class PdfCacheCleanupTask extends TimerTask {
    private final WebPageActivityCM activity;

    PdfCacheCleanupTask(WebPageActivityCM activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Deletes the downloaded PDF if there is one and it is still on disk.
        if (activity.pdfFile != null && activity.pdfFile.exists()) {
            activity.pdfFile.delete();
        }
    }
}
