/*
 * Shows the save-failed toast on the UI thread after SaveImageRunnable catches an exception while
 * writing the image.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import com.projectnursery.smartcameraplus.R;

class SaveFailureRunnable implements Runnable {

    final SaveImageRunnable presenter;

    SaveFailureRunnable(SaveImageRunnable saveImageRunnable) {
        presenter = saveImageRunnable;
    }
    @Override
    public void run() {
        presenter.presenter.showShortToast(presenter.presenter.activity.getString(R.string.message_save_failed));
    }
}
