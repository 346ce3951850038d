/*
 * Posted to the main looper after a connection timeout; it shows the failure state and dialog.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

class ConnectTimeoutTask implements Runnable {
    final AddWifiPresenter presenter;

    @Override
    public void run() {
        presenter.view.showFailed();
    }

    ConnectTimeoutTask(AddWifiPresenter presenter) {
        this.presenter = presenter;
    }
}
