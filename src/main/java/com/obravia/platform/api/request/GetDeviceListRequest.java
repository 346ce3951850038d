/*
 * Builds the device-list query "GetUserDeviceListRequest". Its SessionBody, which holds only
 * SessionId, is also the body of the heartbeat and forced-device requests.
 */
package com.obravia.platform.api.request;

/**
 * 获取用户设备列表 (answered by GetUserDeviceListResponse).
 */
public class GetDeviceListRequest extends Request {

    public GetDeviceListRequest(String sessionId) {
        super("GetUserDeviceListRequest");
        SessionBody body = new SessionBody();
        body.SessionId = sessionId;
        this.Body = body;
    }

    public static class SessionBody {
        public String SessionId;
    }
}
