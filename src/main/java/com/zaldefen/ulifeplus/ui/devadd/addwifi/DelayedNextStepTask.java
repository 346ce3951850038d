/*
 * Runs one second after a successful bind and opens the main activity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class DelayedNextStepTask implements Runnable {
    final AddWifiActivity activity;
    @Override
    public void run() {
        activity.openMainActivity();
    }

    DelayedNextStepTask(AddWifiActivity activity) {
        this.activity = activity;
    }

}
