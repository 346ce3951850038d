/*
 * Rename reply that identifies the sub-device by its parent DeviceId and ChanNum, not by SubId.
 */
package com.obravia.platform.api.response;

/**
 * 修改子设备名称应答.
 */
public class ModifySubDeviceNameResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
        public int ChanNum;
    }
}
