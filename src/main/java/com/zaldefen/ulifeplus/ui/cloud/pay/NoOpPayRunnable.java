/*
 * Runnable tied to a PayPresenter; its run takes no action.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

class NoOpPayRunnable implements Runnable {
  final PayPresenter presenter;

  NoOpPayRunnable(PayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {

  }
}
