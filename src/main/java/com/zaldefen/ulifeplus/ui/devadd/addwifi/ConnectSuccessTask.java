/*
 * Posted to the main looper after a camera match: it moves the screen to step two and asks the
 * camera manager to bind the device with the UID, name and type stored in AddDeviceInfo.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

class ConnectSuccessTask implements Runnable {
    final AddWifiPresenter presenter;
    @Override
    public void run() {
        presenter.view.showStep2();
        String uid = AddDeviceInfo.getInfo().devUid;
        String devName = AddDeviceInfo.getInfo().devName;
        presenter.cameraManager.bindSmartDevice(uid, true, devName,
                AddDeviceInfo.getInfo().devType);
    }

    ConnectSuccessTask(AddWifiPresenter presenter) {
        this.presenter = presenter;
    }
}
