/*
 * Bind reply; the body names only the device that was bound.
 */
package com.obravia.platform.api.response;

/**
 * 绑定设备应答.
 */
public class BindSmartDeviceResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
    }
}
