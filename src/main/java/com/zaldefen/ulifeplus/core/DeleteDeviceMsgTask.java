/*
 * Calls store.deleteByDevice for one device on an executor thread, then posts a
 * deleteDevicePushMsg event with code 0 for DataModule's main-thread listeners.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.RequestEvent;

class DeleteDeviceMsgTask implements Runnable {

    final DataModule owner;
    final String deviceId;

    DeleteDeviceMsgTask(DataModule owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        owner.store.deleteByDevice(deviceId);
        owner.post(new RequestEvent(RequestEvent.RequestType.deleteDevicePushMsg, 0));
    }

}
