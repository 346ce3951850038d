/*
 * Runnable that, when run, opens the main activity from the voice scan screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

class AddVoiceScanRetryTask implements Runnable {
    final AddVoiceScanActivity activity;
    @Override
    public void run() {
        activity.openMainActivity();
    }

    AddVoiceScanRetryTask(AddVoiceScanActivity activity) {
        this.activity = activity;
    }
}
