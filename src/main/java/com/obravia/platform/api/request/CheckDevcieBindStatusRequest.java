/*
 * Builds a bind-status query sent as "QueryDeviceBindRequest". GetSubDevListRecordRequest reuses
 * its body of device id and session id, so renaming these fields changes the JSON of both
 * messages.
 */
package com.obravia.platform.api.request;

/**
 * 查询设备绑定状态 (answered by QueryDeviceBindResponse).
 */
public class CheckDevcieBindStatusRequest extends Request {

    public CheckDevcieBindStatusRequest(String deviceId, String sessionId) {
        super("QueryDeviceBindRequest");
        RequestBody body = new RequestBody();
        body.DeviceId = deviceId;
        body.SessionId = sessionId;
        this.Body = body;
    }

    public static class RequestBody {
        public String DeviceId;
        public String SessionId;
    }
}
