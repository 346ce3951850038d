package com.obravia.platform.device.ulife.response;

import com.obravia.platform.api.response.BaseResponse;

/**
 * Reply carrying the temperature, humidity and WBGT blocks; a missing block stays null. The block types are also sent by SetTempHumWbgtRequest.
 * Field names are the JSON keys (Gson matches them by name), so they keep the device's spelling.
 */
public class GetTempHumWbgtResponse extends BaseResponse {
    public DevBody Body;

    public static class DevBody extends BaseResponse.DevResponseBody {
        public Param DeviceParam;
    }

    public static class Param extends DevResponse.ResponseDeviceParam {
        public Temp temp_info;
        public Hum hum_info;
        public Wbgt wbgt_info;
    }

    public static class Temp {
        public int alarm_enale;
        public int temperature_type;
        public double curr_temperature_value;
        public double max_alarm_value;
        public double min_alarm_value;
    }

    public static class Hum {
        public int alarm_enale;
        public int humidity_type;
        public double curr_humidity_value;
        public double max_alarm_value;
        public double min_alarm_value;
    }

    public static class Wbgt {
        public int alarm_enale;
        public double curr_wbgt_value;
        public double max_alarm_value;
        public double min_alarm_value;
    }
}
