/*
 * A posted task that only calls the activity's refreshPlayback, so a caller can defer a playback
 * refresh.
 */
package com.zaldefen.ulifeplus.ui.cloud.play;

class ResumeViewRunnable implements Runnable {
    final CloudPlayActivity activity;
    ResumeViewRunnable(CloudPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshPlayback();
    }
}
