/*
 * Delete reply that echoes the parent DeviceId and the SubId of the removed sub-device.
 */
package com.obravia.platform.api.response;

/**
 * 删除子设备应答.
 */
public class DeleteSubDeviceResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public String SubId;
    }
}
