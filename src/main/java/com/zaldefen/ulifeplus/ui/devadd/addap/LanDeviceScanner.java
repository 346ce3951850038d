/*
 * Performs one LAN search each time it is subscribed. It asks LanController for devices of a fixed
 * model and looks for the one whose id equals the connect screen's deviceId. On a match it records
 * that device and its id in AddDeviceInfo and emits the whole list.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import app.lan.LanController;
import app.lan.LanDevice;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

class LanDeviceScanner implements ObservableOnSubscribe<List<LanDevice>> {
    final ScanTimerConsumer poller;

    LanDeviceScanner(ScanTimerConsumer poller) {
        this.poller=poller;
    }

    @Override
    public void subscribe(ObservableEmitter<List<LanDevice>> e) throws Exception {



        String devModel = "T5600HCA";
        // The second argument is the search limit handed to LanController.
        List<LanDevice> lanDevices = LanController.searchDevices(devModel, 2000);


        // A null or empty result emits nothing and does not complete, so the subscriber gets no
        // event for that tick.
        if (lanDevices != null && lanDevices.size() > 0) {

            for (LanDevice ld : lanDevices) {
                // If the activity's deviceId is null, no device matches.
                if (ld.devId.equals(poller.activity.deviceId)) {
                    AddDeviceInfo.getInfo().mLanDevice = ld;
                    AddDeviceInfo.getInfo().devUid = ld.devId;

                    // Emitted once for each matching device, and each emission carries the full
                    // list rather than only the match.
                    e.onNext(lanDevices);
                }

            }

        }
    }

}
