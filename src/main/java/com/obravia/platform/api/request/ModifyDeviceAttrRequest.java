/*
 * Builds a device-attribute change for one key/value pair, so changing several attributes takes
 * several requests. Both the key and the value are strings, so the caller converts numeric values
 * to text first.
 */
package com.obravia.platform.api.request;

/**
 * 修改设备属性, one key/value pair per request (answered by ModifyDeviceAttrResponse).
 */
public class ModifyDeviceAttrRequest extends Request {

    public ModifyDeviceAttrRequest(String sessionId, String attrKey, String attrValue, String deviceId) {
        super("ModifyDeviceAttrRequest");
        RequestBody body = new RequestBody();
        body.SessionId = sessionId;
        body.AttrKey = attrKey;
        body.AttrValue = attrValue;
        body.DeviceId = deviceId;
        this.Body = body;
    }

    public static class RequestBody {
        public String SessionId;
        public String AttrKey;
        public String AttrValue;
        public String DeviceId;
    }
}
