package com.zaldefen.ulifeplus.core.db.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

/**
 * Sent after a stored push message was written back; the flag is the caller's, passed through
 * unchanged.
 */
public class DeviceMsgEvent extends RequestEvent {

    private final PushMessage pushMessage;
    private final boolean flag;

    public DeviceMsgEvent(int errorCode, PushMessage pushMessage, boolean flag) {
        super(RequestType.updatePushMsg, errorCode);
        this.pushMessage = pushMessage;
        this.flag = flag;
    }

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    public boolean getFlag() {
        return flag;
    }
}
