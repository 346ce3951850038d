/*
 * Sends the addPushMsg type and error code along with the message that was saved.
 */
package com.zaldefen.ulifeplus.core.db.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 * Sent after a new push message was saved.
 */
public class PushMsgAddedEvent extends RequestEvent {

    private final PushMessage pushMessage;

    public PushMsgAddedEvent(int errorCode, PushMessage pushMessage) {
        // The message is kept as given; getPushMessage returns that same object.
        super(RequestType.addPushMsg, errorCode);
        this.pushMessage = pushMessage;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }
}
