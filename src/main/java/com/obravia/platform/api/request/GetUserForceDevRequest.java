/*
 * Builds the forced-device query for a session. It reuses GetDeviceListRequest's SessionBody, so
 * only SessionId is sent.
 */
package com.obravia.platform.api.request;

/**
 * 查询用户绑定的强制设备 (answered by GetUserForceDevResponse).
 */
public class GetUserForceDevRequest extends Request {

    public GetUserForceDevRequest(String sessionId) {
        super("GetUserForceDevRequest");
        GetDeviceListRequest.SessionBody body = new GetDeviceListRequest.SessionBody();
        body.SessionId = sessionId;
        this.Body = body;
    }
}
