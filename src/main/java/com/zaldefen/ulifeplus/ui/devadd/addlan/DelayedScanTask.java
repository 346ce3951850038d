/*
 * Runnable that calls openMainActivity on the AddLanActivity it holds, posted one second after a
 * successful bind.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

class DelayedScanTask implements Runnable {
  final AddLanActivity activity;

  DelayedScanTask(AddLanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.openMainActivity();
  }
}
