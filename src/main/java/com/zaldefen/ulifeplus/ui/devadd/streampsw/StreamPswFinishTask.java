/*
 * Runs 1500 ms after a successful modify result. It records the presenter's newPsw on the device
 * held by DeviceManager, then closes the password screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import com.zaldefen.ulifeplus.manager.DeviceManager;

class StreamPswFinishTask implements Runnable {
  final StreamPswPresenter presenter;

  StreamPswFinishTask(StreamPswPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    DeviceManager.getInstance().getDevice(presenter.deviceId).setStreamPsw(presenter.newPsw);
    presenter.activity.finish();
  }
}
