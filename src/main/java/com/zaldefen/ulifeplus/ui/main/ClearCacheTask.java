package com.zaldefen.ulifeplus.ui.main;

import com.projectnursery.smartcameraplus.R;

/**
 * The success message is shown once the loading dialog is hidden. No result is checked.
 */
class ClearCacheTask implements Runnable {
    final MainActivityCM target;

    ClearCacheTask(MainActivityCM target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.hideLoading2();
        this.target.showToast(this.target.getResources().getString(R.string.clear_success));
    }
}
