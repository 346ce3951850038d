/*
 * Deletes one push message from the store when TaskExecutor runs it, then posts a deletePushMsg
 * event with code 0 that DataModule delivers to listeners on the main thread.
 */
package com.zaldefen.ulifeplus.core;

import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.entity.PushMessage;

class DeletePushMsgTask implements Runnable {

    final DataModule owner;
    final PushMessage message;

    DeletePushMsgTask(DataModule owner, PushMessage message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.store.delete(message);
        owner.post(new RequestEvent(RequestEvent.RequestType.deletePushMsg, 0));
    }

}
