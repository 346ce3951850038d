package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the motion-detect settings; un_enable is the area bit mask (bit 0 = first area).
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetMotionDetectResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int c_switch;
        public int c_sensitivity;
        public int un_mode;
        public int un_submode;
        public int un_enable;
    }
}
