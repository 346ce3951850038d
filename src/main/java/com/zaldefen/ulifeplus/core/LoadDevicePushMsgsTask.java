/*
 * Calls store.loadByDevice for one device id on an executor thread, then wraps the list in a
 * PushMsgListEvent with code 0 and posts it to DataModule's main-thread listeners.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.PushMsgListEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

class LoadDevicePushMsgsTask implements Runnable {

    final DataModule owner;
    final String deviceId;

    LoadDevicePushMsgsTask(DataModule owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        List<PushMessage> msgs = owner.store.loadByDevice(deviceId);
        owner.post(new PushMsgListEvent(0, msgs));
    }

}
