/*
 * Runnable that, when run, asks the presenter's view to fetch the order status; whoever posts it
 * decides when that happens.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

class CheckPayResultRunnable implements Runnable {
  final PayPresenter presenter;

  CheckPayResultRunnable(PayPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void run() {
    presenter.view.fetchOrderStatus();

  }
}
