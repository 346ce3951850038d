package com.zaldefen.ulifeplus.ui.nvr;

import android.os.Message;

// Posts a tick to the activity's handler once per second while progress is running.
class PlayTimeTicker implements Runnable {
    final BackPlayActivity activity;

    PlayTimeTicker(BackPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The flag is checked only between sleeps, so stopping can take up to a second and one
        // more tick may post.
        while (this.activity.progressRunning) {
            try {
                Thread.sleep(1000);
                Message message = new Message();
                // The handler does not inspect this value.
                message.what = 1;
                this.activity.mHandler.sendMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
