package com.obravia.platform.api.request;

/**
 * 解绑设备: the account and the device it drops; needApproval marks the removal of a shared
 * binding (answered by UnbindSmartDeviceResponse).
 */
public class UnbindSmartDeviceRequest extends Request {

    public UnbindSmartDeviceRequest(String account, String deviceId, boolean needApproval) {
        super("UnbindSmartDeviceRequest");
        RequestBody body = new RequestBody();
        body.UserName = account;
        body.DeviceId = deviceId;
        body.NeedApproval = needApproval ? 1 : 0;
        this.Body = body;
    }

    public static class RequestBody {
        public String UserName;
        public String DeviceId;
        public int NeedApproval;
    }
}
