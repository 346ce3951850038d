package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the temperature reading and its alarm settings (alarm limits in the unit of temperature_type: 0 Celsius, 1 Fahrenheit).
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetTempResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public int alarm_enale;
        public int temperature_type;
        public double curr_temperature_value;
        public double max_alarm_value;
        public double min_alarm_value;
    }
}
