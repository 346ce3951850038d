/*
 * Runnable that, when run, looks up the device with the given uid in the DeviceManager singleton,
 * marks it offline and sets its createChn and its connection state to 0.
 */
package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.manager.DeviceManager;

class DeviceOfflineByUidTask implements Runnable {
    final MainPresenter presenter;
    final String deviceUid;

    DeviceOfflineByUidTask(MainPresenter presenter, String deviceUid) {
        this.presenter = presenter;
        this.deviceUid = deviceUid;
    }

    @Override
    public void run() {
        DeviceManager.getInstance().getDevice(deviceUid).setOnline(false);
        DeviceManager.getInstance().getDevice(deviceUid).setCreateChn(0);
        DeviceManager.getInstance().getDevice(deviceUid).getConnection().setState(0);
    }
}
