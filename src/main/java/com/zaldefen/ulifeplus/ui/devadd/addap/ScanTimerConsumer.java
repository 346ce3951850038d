/*
 * On each interval tick it builds a fresh scan observable from LanDeviceScanner and applies the
 * shared RxTransformers.transformer. It then subscribes ApDevicesConsumer to the result, and both
 * reach the connect activity through this object.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import com.zaldefen.ulifeplus.util.RxTransformers;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

class ScanTimerConsumer implements Consumer<Long> {
    final ConnectDeviceActivity activity;

    ScanTimerConsumer(ConnectDeviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        // One new scan subscription is created per tick, so with a one-second interval a scan can
        // start before the previous one has finished.
        Observable.create(new LanDeviceScanner(this)).compose
                (RxTransformers.transformer).subscribe(
                new ApDevicesConsumer(this));


    }
}
