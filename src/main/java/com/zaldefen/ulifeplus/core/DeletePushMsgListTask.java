/*
 * Removes a batch of push messages in one store.deleteAll call off the main thread, then notifies
 * DataModule's listeners on the main thread with a deletePushMsgList event, code 0.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

class DeletePushMsgListTask implements Runnable {

    final DataModule owner;
    final List<PushMessage> messages;

    DeletePushMsgListTask(DataModule owner, List<PushMessage> messages) {
        this.owner = owner;
        this.messages = messages;
    }

    @Override
    public void run() {
        owner.store.deleteAll(messages);
        owner.post(new RequestEvent(RequestEvent.RequestType.deletePushMsgList, 0));
    }

}
