/*
 * Runnable that reports how saving a video went. It calls showScanProgress and then checks that
 * the file exists. If it does, the path goes to FileUtils.scanFile and a toast shows where the
 * video was saved. If not, a failure toast is shown and the file is deleted.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.projectnursery.smartcameraplus.R;

import com.zaldefen.ulifeplus.util.FileUtils;

import java.io.File;

class SaveVideoTask implements Runnable {
    final File file;
    final SaveVideoPresenter presenter;

    SaveVideoTask(SaveVideoPresenter savevideopresenter, File file) {
        presenter = savevideopresenter;
        this.file = file;
    }

    @Override
    public void run() {
        presenter.showScanProgress();
        if (FileUtils.isFileExists(file)) {
            FileUtils.scanFile(presenter.activity, file.getAbsolutePath());
            presenter.showShortToast(presenter.activity.getString(R.string.save_video_path) + file.getAbsolutePath());
        } else {
            presenter.showShortToast(presenter.activity.getString(R.string.message_save_failed));
            FileUtils.deleteFile(file);
        }
        // Runs on both branches, so the screen is left whether the save worked or not.
        presenter.activity.onBackPressed();
    }
}
