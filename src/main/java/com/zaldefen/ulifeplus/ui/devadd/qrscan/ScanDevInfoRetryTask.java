/*
 * Posted by restartScan one second after a successful share bind. Running it opens the main
 * screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

class ScanDevInfoRetryTask implements Runnable {
    final ScanDevInfoActivity activity;

    ScanDevInfoRetryTask(ScanDevInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMainActivity();
    }
}
