/*
 * Marks one device as offline in DeviceManager when run: it clears the online flag and sets its
 * created-channel value and connection state to 0.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.manager.DeviceManager;

class DeviceOfflineTask implements Runnable {
    final MainPresenter presenter;
    final String deviceUid;

    DeviceOfflineTask(MainPresenter presenter, String deviceUid) {
        this.presenter = presenter;
        this.deviceUid = deviceUid;
    }

    @Override
    public void run() {
        // Each step looks the device up again by uid, so an unknown uid makes getDevice's result
        // the receiver of all three calls.
        DeviceManager.getInstance().getDevice(deviceUid).setOnline(false);
        DeviceManager.getInstance().getDevice(deviceUid).setCreateChn(0);
        DeviceManager.getInstance().getDevice(deviceUid).getConnection().setState(0);
    }
}
