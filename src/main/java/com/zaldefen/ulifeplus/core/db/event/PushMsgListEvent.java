package com.zaldefen.ulifeplus.core.db.event;

import com.zaldefen.ulifeplus.entity.PushMessage;

import java.util.List;

/**
 * Carries the messages read from the store, for all devices or for one.
 */
public class PushMsgListEvent extends RequestEvent {

    private final List<PushMessage> pushMsgList;

    public PushMsgListEvent(int errorCode, List<PushMessage> pushMsgList) {
        super(RequestType.queryForAllPushMsg, errorCode);
        this.pushMsgList = pushMsgList;
    }

    public List<PushMessage> getPushMsgList() {
        return pushMsgList;
    }
}
