/*
 * UI-thread step after loading: calls the presenter's showScanProgress, then passes the
 * presenter's devices list to the view's showDevices.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

class ShowDevicesRunnable implements Runnable {

    final LoadDevicesRunnable presenter;

    ShowDevicesRunnable(LoadDevicesRunnable loadDevicesRunnable) {
        presenter = loadDevicesRunnable;
    }
    @Override
    public void run() {
        presenter.presenter.showScanProgress();
        presenter.presenter.view.showDevices(presenter.presenter.devices);
    }
}
