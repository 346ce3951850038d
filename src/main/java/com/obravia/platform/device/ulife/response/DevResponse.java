package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Envelope of every device reply that comes back through the platform:
 * {"MessageType":"BypassParamResponse","ResultCode":0,
 *  "Body":{"SessionId":..,"DeviceId":..,"DeviceParam":{"CMDType":..,"channel":0, ...}}}.
 * Only the command type is read here; the typed responses read the rest of DeviceParam.
 */
public class DevResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public ResponseDeviceParam DeviceParam;
    }

    /**
     * The part of DeviceParam every reply carries. Typed responses extend it with their own keys.
     */
    public static class ResponseDeviceParam {
        public int CMDType;
    }
}
