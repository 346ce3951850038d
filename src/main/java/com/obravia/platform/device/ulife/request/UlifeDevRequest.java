/*
 * Base for device requests: it builds a RequestBody from the session's user id, the device id and
 * a parameter block whose CMDType, channel and subId come from the constructor arguments.
 * Subclasses supply their own parameter class by overriding getRequestDeviceParam, which runs
 * during construction, and then fill it by casting Body's DeviceParam.
 */
package com.obravia.platform.device.ulife.request;

import app.device.parse.SessionManager;

@SuppressWarnings({"WeakerAccess", "unused"})
public class UlifeDevRequest extends com.obravia.platform.api.request.Request {

    public UlifeDevRequest(String deviceId, int subType) {
        // The shorter constructors default channel to 0 and subId to null.
        this(deviceId, 0, subType);
    }

    public UlifeDevRequest(String deviceId, int channel, int subType) {
        this(deviceId, channel, null, subType);
    }

    public UlifeDevRequest(String deviceId, int channel, String subId, int subType) {
        super("BypassParamRequest");

        RequestBody requestBody = new RequestBody();

        requestBody.SessionId = SessionManager.getInstance().getUserId();
        requestBody.DeviceId = deviceId;

        RequestDeviceParam deviceParam = getRequestDeviceParam();

        // An override that returns null leaves DeviceParam null, and subType, channel and subId
        // are then not stored anywhere.
        if (deviceParam != null) {
            deviceParam.CMDType = subType;
            deviceParam.channel = channel;
            deviceParam.subId = subId;
            requestBody.DeviceParam = deviceParam;
        }

        this.Body = requestBody;
    }

    public RequestDeviceParam getRequestDeviceParam() {
        return new RequestDeviceParam();
    }

    @Override
    public String toJSON() {
        return super.toJSON();
    }

    public static class RequestBody {
        public String SessionId;
        public String DeviceId;
        public RequestDeviceParam DeviceParam;
    }

    public static class RequestDeviceParam {
        public int CMDType;
        public int channel;
        public String subId;
    }
}
