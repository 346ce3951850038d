/*
 * Worker-thread step of the device load: appends the device manager's list to the presenter's
 * devices, then posts ShowDevicesRunnable to the UI thread even when that list is null or empty.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.manager.DeviceManager;

import java.util.List;

class LoadDevicesRunnable implements Runnable {

    final MessageSettingsPresenter presenter;

    LoadDevicesRunnable(MessageSettingsPresenter messageSettingsPresenter) {
        presenter = messageSettingsPresenter;
    }

    @Override
    public void run() {
        List<Device> list = DeviceManager.getInstance().getDevices();
        if (list != null && list.size()>0) {
            presenter.devices.addAll(list);
        }
        presenter.activity.runOnUiThread(new ShowDevicesRunnable(this));
    }


}
