/*
 * Attribute-change reply; it echoes only the device id, not the changed value.
 */
package com.obravia.platform.api.response;

/**
 * 修改设备属性应答.
 */
public class ModifyDeviceAttrResponse extends BaseResponse {

    public ResponseBody Body;

    public static class ResponseBody {
        public String DeviceId;
    }
}
