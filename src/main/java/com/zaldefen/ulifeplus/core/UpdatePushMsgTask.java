/*
 * Calls store.update for one push message on an executor thread, then posts a DeviceMsgEvent with
 * code 0, the message and the caller's flag to DataModule's listeners.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.DeviceMsgEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;

class UpdatePushMsgTask implements Runnable {

    final DataModule owner;
    final PushMessage message;
    final boolean flag;

    UpdatePushMsgTask(DataModule owner, PushMessage message, boolean flag) {
        this.owner = owner;
        this.message = message;
        this.flag = flag;
    }

    @Override
    public void run() {
        owner.store.update(message);
        owner.post(new DeviceMsgEvent(0, message, flag));
    }

}
