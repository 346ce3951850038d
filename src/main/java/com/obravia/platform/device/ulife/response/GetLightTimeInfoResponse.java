package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the light schedule: on/off times and the weekday bit mask (bit 0 = first day).
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetLightTimeInfoResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int un_on_hour;
        public int un_on_min;
        public int un_off_hour;
        public int un_off_min;
        public int un_wday_switch;
    }
}
