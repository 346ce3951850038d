/*
 * Plain holder for an unbind reply that carries only the device id.
 */
package com.obravia.platform.api.response;

/**
 * 解绑设备应答.
 */
public class UnbindSmartDeviceResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
    }
}
