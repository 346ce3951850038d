/*
 * Builds the heartbeat message. MessageType is "AppHeartRequest" and the body holds only the
 * session id, in GetDeviceListRequest's SessionBody.
 */
package com.obravia.platform.api.request;

/**
 * 心跳 (answered by AppHeartResponse).
 */
public class AppHeartRequest extends Request {

    public AppHeartRequest(String sessionId) {
        super("AppHeartRequest");
        GetDeviceListRequest.SessionBody body = new GetDeviceListRequest.SessionBody();
        body.SessionId = sessionId;
        this.Body = body;
    }
}
