package com.zaldefen.ulifeplus.core.db.event;

/**
 * Result of one push message store request, delivered to {@link RequestListener}s on the main
 * thread. An error code of 0 means success.
 */
public class RequestEvent {

    public enum RequestType {
        addPushMsg,
        updatePushMsg,
        deletePushMsg,
        deletePushMsgList,
        deleteDevicePushMsg,
        queryForAllPushMsg
    }

    private final RequestType requestType;
    private final int errorCode;

    public RequestEvent(RequestType requestType, int errorCode) {
        this.requestType = requestType;
        this.errorCode = errorCode;
    }

    public RequestType getRequestType() {
        return requestType;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "RequestEvent{requestType=" + requestType + ", errorCode=" + errorCode + "}";
    }
}
