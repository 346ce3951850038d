package com.zaldefen.ulifeplus.core.db.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 * Sent after a stored push message was written back. Listeners read only its type and error
 * code, so the message and flag the writer passes are not kept.
 */
public class DeviceMsgEvent extends RequestEvent {

    public DeviceMsgEvent(int errorCode, PushMessage pushMessage, boolean flag) {
        super(RequestType.updatePushMsg, errorCode);
    }
}
