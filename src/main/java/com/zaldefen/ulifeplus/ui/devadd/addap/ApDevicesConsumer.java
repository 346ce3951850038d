/*
 * Receives the device list that a LAN scan emits once the wanted device has been found. It stops
 * the one-second polling and shows the matched device id on the connect screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import app.lan.LanDevice;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

class ApDevicesConsumer implements Consumer<List<LanDevice>> {
    final ScanTimerConsumer poller;

    ApDevicesConsumer(ScanTimerConsumer poller) {
        this.poller=poller;
    }

    @Override
    public void accept(List<LanDevice> lanDevices) throws Exception {
        // Disposing the composite cancels the interval subscription, so no further scans start.
        // The composite also stays disposed for anything added later.
        poller.activity.disposables.dispose();
        // The id comes from the shared AddDeviceInfo, which LanDeviceScanner filled just before
        // emitting this list.
        poller.activity.mApWifiTv.setText(AddDeviceInfo.getInfo().mLanDevice.devId);
        for (LanDevice lanDevice : lanDevices) {
        }
    }
}
