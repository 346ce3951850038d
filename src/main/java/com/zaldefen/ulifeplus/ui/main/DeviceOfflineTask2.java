/*
 * Runnable that logs a debug line and then resets a device to offline, with createChn and
 * connection state set to 0, by looking it up in DeviceManager through the uid of the given
 * Device, so the manager's entry is the one changed.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.util.Log;

import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;

class DeviceOfflineTask2 implements Runnable {
    final MainPresenter presenter;
    final Device device;

    DeviceOfflineTask2(MainPresenter presenter, Device device) {
        this.presenter = presenter;
        this.device = device;
    }

    @Override
    public void run() {
        Log.e("platformDebug", "OnPlatformEvent: 我来到你的城市");
        DeviceManager.getInstance().getDevice(device.deviceUid).setOnline(false);
        DeviceManager.getInstance().getDevice(device.deviceUid).setCreateChn(0);
        DeviceManager.getInstance().getDevice(device.deviceUid).getConnection().setState(0);
    }
}
