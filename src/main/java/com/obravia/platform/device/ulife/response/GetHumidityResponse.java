package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the humidity reading and its alarm settings.
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetHumidityResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int alarm_enale;
        public int humidity_type;
        public double curr_humidity_value;
        public double max_alarm_value;
        public double min_alarm_value;
    }
}
