/*
 * Last step of a save. StartMusicTask posts it two seconds after the device accepts the start
 * call, and it shows the success toast.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import com.projectnursery.smartcameraplus.R;

class SaveSuccessTask implements Runnable {

    final StartMusicTask task;

    SaveSuccessTask(StartMusicTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.presenter.showScanProgress();
        task.presenter.showShortToast(task.presenter.activity.getString(R.string.save_success));
    }
}
