package com.zaldefen.ulifeplus.ui.main;

import com.zaldefen.ulifeplus.device.DeviceManager;

class DeviceOfflineByUidTask implements Runnable {
    final MainPresenter presenter;
    final String deviceUid;

    DeviceOfflineByUidTask(MainPresenter presenter, String deviceUid) {
        this.presenter = presenter;
        this.deviceUid = deviceUid;
    }

    @Override
    public void run() {
        // Same reset as DeviceOfflineTask2 but keyed by a uid string: offline, channels 0,
        // connection state 0.
        DeviceManager.getInstance().findDevice(deviceUid).setOnline(false);
        DeviceManager.getInstance().findDevice(deviceUid).setCreateChn(0);
        DeviceManager.getInstance().findDevice(deviceUid).getConnection().setState(0);
    }
}
