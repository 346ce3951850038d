/*
 * Reply to adding a sub-device: the parent device id and the new sub-device's string id.
 */
package com.obravia.platform.api.response;

/**
 * 添加子设备的应答.
 */
public class AddSubDeviceResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public String SubId;
    }
}
