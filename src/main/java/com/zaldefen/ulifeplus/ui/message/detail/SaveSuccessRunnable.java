/*
 * Runs on the UI thread after a successful save. It asks FileUtils to scan the new file, then
 * shows the success text followed by the full file path.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import com.zaldefen.ulifeplus.util.FileUtils;
import com.projectnursery.smartcameraplus.R;

class SaveSuccessRunnable implements Runnable {

    final SaveImageRunnable presenter;
    final String fileName;

    SaveSuccessRunnable(SaveImageRunnable saveImageRunnable, String fileName) {
        presenter = saveImageRunnable;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        FileUtils.scanFile(presenter.presenter.activity, fileName);
        presenter.presenter.showShortToast(presenter.presenter.activity.getString(R.string.message_save_success) + fileName);
    }
}
