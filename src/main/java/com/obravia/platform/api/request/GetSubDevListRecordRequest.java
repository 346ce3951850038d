/*
 * Builds the sub-device record query. It borrows CheckDevcieBindStatusRequest's body, so the JSON
 * carries exactly the keys DeviceId and SessionId.
 */
package com.obravia.platform.api.request;

/**
 * 获取子设备列表记录 (answered by GetSubDevListRecordResponse).
 */
public class GetSubDevListRecordRequest extends Request {

    public GetSubDevListRecordRequest(String deviceId, String sessionId) {
        super("GetSubDevListRecordRequest");
        CheckDevcieBindStatusRequest.RequestBody body = new CheckDevcieBindStatusRequest.RequestBody();
        body.DeviceId = deviceId;
        body.SessionId = sessionId;
        this.Body = body;
    }
}
