package com.zaldefen.ulifeplus.ui.main;

import com.projectnursery.smartcameraplus.R;

/**
 * The success message is shown once clearCache returns. No result is checked.
 */
class ClearCacheTask implements Runnable {
    final MainActivityCM target;

    ClearCacheTask(MainActivityCM target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.clearCache();
        this.target.showMessage(this.target.getResources().getString(R.string.clear_success));
    }
}
