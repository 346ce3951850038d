/*
 * Delayed task that showScanStopped posts after a successful bind; it calls the scan activity's
 * openMainActivity.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

class ScanTimeoutTask implements Runnable {
  final AddQrScanActivity activity;

  ScanTimeoutTask(AddQrScanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openMainActivity();
  }
}
