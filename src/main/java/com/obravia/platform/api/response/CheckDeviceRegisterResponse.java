/*
 * Register-status reply for one device; the device id is echoed beside Status.
 */
package com.obravia.platform.api.response;

/**
 * 设备注册状态应答: Status 1 means registered.
 */
public class CheckDeviceRegisterResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public int Status;
    }
}
