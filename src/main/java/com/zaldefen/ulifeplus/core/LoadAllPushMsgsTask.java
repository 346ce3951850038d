/*
 * Calls store.loadAll off the main thread and posts the list as a PushMsgListEvent with code 0,
 * which DataModule delivers on the main thread.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.PushMsgListEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

class LoadAllPushMsgsTask implements Runnable {

    final DataModule owner;

    LoadAllPushMsgsTask(DataModule owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        List<PushMessage> msgs = owner.store.loadAll();
        owner.post(new PushMsgListEvent(0, msgs));
    }

}
