/*
 * Runs 1500 ms after a successful set result. It records the presenter's newPsw on the device held
 * by DeviceManager, then starts MainActivityCM from the password screen without finishing that
 * screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.content.Intent;

import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;

class StreamPswOpenMainTask implements Runnable {
  final StreamPswPresenter presenter;

  StreamPswOpenMainTask(StreamPswPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    DeviceManager.getInstance().getDevice(presenter.deviceId).setStreamPsw(presenter.newPsw);
    Intent intent = new Intent(presenter.activity , MainActivityCM.class);
    presenter.activity.startActivity(intent);
  }
}
